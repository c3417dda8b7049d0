package unnamed

import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.MessagesPricesViewModel

/**
 * An answer for the message prices screen, picked by kind. 4: the rules as the backend holds them
 * after their priorities were set; the screen lists them in that order.
 */
class PricesCallback(private val viewModel: MessagesPricesViewModel, private val kind: Int) : (Any) -> Unit {
    override fun invoke(result: Any) {
        when (kind) {
            4 -> {
                @Suppress("UNCHECKED_CAST")
                viewModel.observeViewState(MessagePricesMapper(result as MessagesPricesRulesResult, viewModel, 0)
                    as (CommentsState) -> Unit)
            }
            else -> throw IllegalArgumentException("PricesCallback kind $kind")
        }
    }
}
