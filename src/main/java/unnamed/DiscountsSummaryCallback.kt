/*
 * One callback type serves three roles, chosen by callbackClassId. Role 0 requests page 1 of the
 * discounts summary for the view state's current search phrase and registers a role-1 instance as
 * the result handler. Role 1 stores the result, clears loading and sets currentPage to the
 * result's nextPage. Any other id stores the result and clears loading but leaves the page
 * unchanged.
 */
package unnamed

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.DiscountsSummaryViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountsSummaryResult

class DiscountsSummaryCallback(val viewModel: DiscountsSummaryViewModel, val callbackClassId: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (callbackClassId) {
            0 -> {
                val viewState = viewModel.viewState
                viewModel.subscribeWithDefaults(viewModel.discountsRepository.getDiscountsSummary(
                    DiscountsSummaryArgs(searchPhrase = viewState.searchPhrase, pageNumber = 1)
                ), DiscountsSummaryCallback(
                    viewModel,
                    1
                ))
            }

            1 -> {
                val result = p1 as DiscountsSummaryResult
                val pageNumber = result.nextPage
                viewModel.updateState { copy(isLoading = false, summaryData = result, currentPage = pageNumber) }
            }

            else -> {
                val result = p1 as DiscountsSummaryResult
                viewModel.updateState { copy(isLoading = false, summaryData = result) }
            }
        }

    }
}
