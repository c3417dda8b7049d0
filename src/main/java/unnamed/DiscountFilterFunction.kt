/*
 * Removes the discount whose id matches discountModel from a view state by replacing its list with
 * a filtered copy. Kind 0 treats the argument as an edit-summary state, and any other kind as a
 * new-video-store state.
 */
package unnamed

import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountModel

class DiscountFilterFunction(
    val discountModel: DiscountModel,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val state = p1 as EditDiscountsSummaryViewState
                val list = ArrayList<DiscountModel>()
                for (model in state.discounts) {
                    if (model.id != discountModel.id) {
                        list.add(model)
                    }
                }
                state.discounts = list
                // The confirm button stays enabled only while at least one discount remains.
                state.isConfirmButtonEnabled = !list.isEmpty()
                return Unit
            }

            else -> {
                val state = p1 as NewVideoStoreDiscountViewState
                val discounts = state.discounts
                val list = ArrayList<DiscountModel>()
                for (item in discounts) {
                    if (item.id != discountModel.id) {
                        list.add(item)
                    }
                }
                state.discounts = list
                return Unit
            }
        }
    }
}
