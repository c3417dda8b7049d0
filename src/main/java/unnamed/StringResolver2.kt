package unnamed

import io.reactivex.rxjava3.functions.Function
import com.valvodor.loyalfanscreator.incomesummary.ui.IncomeSummaryViewModel

/**
 * Mapping steps that end a list load by kind: 22 shows the income summary's rows.
 */
class StringResolver2(
    @JvmField val viewModel: Any,
    @JvmField val kind: Int
) : Function<Any, Any> {

    override fun apply(value: Any): Any {
        val model = viewModel as IncomeSummaryViewModel
        model.updateState { state ->
            state.items = value as List<*>
            state.isLoading = false
        }
        return Unit
    }
}
