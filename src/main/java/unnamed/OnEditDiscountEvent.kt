/*
 * Carries a discount model as an app event. Equality, hash and text form all rest on that one
 * discount, so two events with equal discounts compare equal.
 */
package unnamed

import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountModel

class OnEditDiscountEvent(val discount: DiscountModel) : AppEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnEditDiscountEvent) return false
        if (discount != other.discount) return false
        return true
    }

    override fun hashCode(): Int {
        return discount.hashCode()
    }

    override fun toString(): String {
        return "OnEditDiscountEvent(discount=$discount)"
    }
}
