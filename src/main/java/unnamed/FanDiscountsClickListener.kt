package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.FanDiscountsViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.GlobalDiscountParams

/**
 * The fan discounts list's buttons (FanDiscountsFragment): 0 make a discount, 1 back, 2 the offer
 * for all fans (a blank global discount, NewGlobalDiscountFragment).
 */
class FanDiscountsClickListener(
    val fragment: FanDiscountsFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // A blank fan discount, as the list's make-discount listener opens it.
            0 -> FanDiscountClickListener(fragment, 1).onClick(view)
            1 -> (fragment.viewModel as FanDiscountsViewModel).appNavigator.navigateUp()
            2 -> (fragment.viewModel as FanDiscountsViewModel).appNavigator.openGlobalDiscount(GlobalDiscountParams())
        }
    }
}
