package unnamed

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.GlobalDiscountsViewModel

/**
 * The global discounts' answers; kind 1 is the list the priority call answers, which goes to the
 * summary source the screen's list is drawn from.
 */
class DiscountsCallback(val model: GlobalDiscountsViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        model.summaryDiscountSource.update((value as VideoDiscountsResult).discounts)
    }
}
