package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.FanDiscountsViewModel

/**
 * fragment.viewModel must be a FanDiscountsViewModel; each branch casts it and throws otherwise.
 */
class FanDiscountClickListener(
    val fragment: BindingFragment<*, *>,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Action 0 clears callbacks, 1 opens NewFanDiscountFragment, and any other value re-sends
        // the current filters.
        when (action) {
            0 -> {
                (
                    fragment.viewModel as FanDiscountsViewModel
                    ).callbacks.clear()
            }
            // Nothing is opened when callbacks.activity() returns null.
            1 -> {
                (
                    fragment.viewModel as FanDiscountsViewModel
                    ).callbacks.activity()?.let { safeActivity ->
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
                // filtersSubject.
                FanDiscountsFilters(
                    fanDiscountsViewModel.viewState.selectedFilters.sortFilter,
                    fanDiscountsViewModel.viewState.selectedFilters.directionFilter,
                ).apply {
                    fanDiscountsViewModel.filtersSubject.accept(
                        this,
                    )
                }
            }
        }
    }
}
