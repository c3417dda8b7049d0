package unnamed

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.EditDiscountsSummaryViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountModel

/**
 * A callback whose int picks the work on its target and argument. 12: a confirmed delete in the edit
 * discounts summary deletes the argument's discount.
 */
class IndexedCallback(private val kind: Int, private val target: Any, private val argument: Any?) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            12 -> (target as EditDiscountsSummaryViewModel).deleteDiscount(argument as DiscountModel)
        }
    }
}
