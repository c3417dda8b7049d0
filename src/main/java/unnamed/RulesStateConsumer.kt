package unnamed

import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.MessagesPricesViewModel

/** When a price rule was saved elsewhere, the prices screen loads its rules again (kind 0). */
class RulesStateConsumer(val viewModel: MessagesPricesViewModel, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(changed: Boolean) {
        viewModel.subscribeWithCallbacks(
            viewModel.ruleRepository.api.service.getMessagePricingRulesInfo()
                .map(ResponseMapper6.LOGGER_OR_PRICE_RULES_9),
            { result ->
                @Suppress("UNCHECKED_CAST")
                viewModel.observeViewState(MessagePricesMapper(result as MessagesPricesRulesResult, viewModel, 0)
                    as (CommentsState) -> Unit)
            }
        )
    }
}
