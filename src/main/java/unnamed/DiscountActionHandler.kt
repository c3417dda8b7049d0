/*
 * Deletes one fan discount in three chained steps, with mode choosing the step. Mode 0 takes a
 * ClickEvent and sends deleteGlobalDiscount for the discount id on the io-to-main scheduler. Mode
 * 1 takes the Boolean result and, whatever its value, asks for a state update, and mode 2 edits
 * that view state.
 */
package unnamed

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.FanDiscountsViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.body.DeleteGlobalDiscountBody

class DiscountActionHandler(
    private val viewModel: FanDiscountsViewModel,
    private val discount: FanDiscountModel,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                p1 as ClickEvent
                viewModel.subscribeWithDefaults(
                    viewModel.discountsRepository.remoteSource.api.deleteGlobalDiscount(
                        DeleteGlobalDiscountBody(
                            discount.id
                        )
                    ).observeWith(SchedulerSet.ioToMain), DiscountActionHandler(viewModel, discount, 1))
            }
            1 -> {
                p1 as Boolean
                viewModel.updateState(DiscountActionHandler(viewModel, discount, 2))
            }
            else -> {
                // Drops every entry with the deleted id and recomputes resultsCount from the
                // remaining size, for example 5 discounts become 4.
                val viewState = p1 as FanDiscountsViewState
                viewState.discounts =
                    viewState.discounts.filter { it.id != discount.id }
                viewState.resultsCount = viewModel.resultsCountFormatter.format(viewState.discounts.size)
            }
        }
    }
}
