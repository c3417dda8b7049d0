package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.EditDiscountsSummaryViewModel

/** The edit discounts summary screen's buttons; the int picks the action: 0 back, 1 close, 2 save, 3 add. */
class EditDiscountsSummaryClickListener(private val fragment: EditDiscountsSummaryFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = fragment.getViewModel() as EditDiscountsSummaryViewModel
        when (kind) {
            0, 1 -> viewModel.appNavigator.goBack()
            2 -> viewModel.saveDiscounts()
            else -> viewModel.addDiscount()
        }
    }
}
