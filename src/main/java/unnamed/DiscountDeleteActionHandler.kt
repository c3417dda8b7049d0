package unnamed

import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountModel

/** The discount rows' edit and delete buttons hand their discount to the screen through this. */
interface DiscountDeleteActionHandler {
    fun onDeleteDiscount(discount: DiscountModel)

    fun onEditDiscount(discount: DiscountModel)
}
