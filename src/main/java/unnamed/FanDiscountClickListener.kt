package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.FanDiscountsViewModel

/**
 * fragment.viewModel must be a FanDiscountsViewModel; each branch casts it and throws otherwise.
 */
class FanDiscountClickListener(
    val fragment: BaseBindingFragment<*, *>,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Action 0 clears callbacks, 1 opens NewFanDiscountFragment, and any other value re-sends
        // the current filters.
        when (action) {
            0 -> {
                /* comes in with a creator of kind 0 (left out: no built code creates kind 0, FanDiscountsClickListener creates kind 1 alone; FanDiscountsViewModel has no callbacks and its appNavigator no clear)
                (
                    fragment.viewModel as FanDiscountsViewModel
                    ).callbacks.clear()
                */
            }
            // Nothing is opened when the navigator has no activity.
            1 -> {
                (
                    fragment.viewModel as FanDiscountsViewModel
                    ).appNavigator.activity?.let { safeActivity ->
                    FragmentNavigation.addFragmentSlideRight(
                        safeActivity,
                        NewFanDiscountFragment(),
                        "NewFanDiscountFragment",
                    )
                }
            }
            else -> {
                val fanDiscountsViewModel: FanDiscountsViewModel = fragment.viewModel as FanDiscountsViewModel
                // A new filters object with the current sort and direction is pushed to
                // filterEvents.
                FanDiscountsFilters(
                    fanDiscountsViewModel.viewState.selectedFilters.sortFilter,
                    fanDiscountsViewModel.viewState.selectedFilters.directionFilter,
                ).apply {
                    fanDiscountsViewModel.filterEvents.send(
                        this,
                    )
                }
            }
        }
    }
}
