/*
 * Holds one sale's price, type, user and contributor flag, plus a mutable isHighestTip flag.
 * Equality, hashing and text all cover every field, including that flag.
 */
package unnamed

import com.valvodor.loyalfanscreator.userlib.model.User

class SaleModel(val price : Double , val saleType: String, val user: User, val highestContributor: Boolean) {
    /**
     * This is not a constructor parameter, yet equals and hashCode use it. Changing it while the
     * object is a hash key breaks lookups.
     */
    var isHighestTip: Boolean = false
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaleModel) return false

        // compareTo makes NaN equal NaN and 0.0 differ from -0.0, which matches Double.hashCode.
        if(price.compareTo(other.price) != 0) return false
        if (saleType != other.saleType) return false
        if (user != other.user) return false
        if (highestContributor != other.highestContributor) return false
        if (isHighestTip != other.isHighestTip) return false

        return true
    }

    override fun hashCode(): Int {
        var result = price.hashCode()
        result = 31 * result + saleType.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + highestContributor.hashCode()
        result = 31 * result + isHighestTip.hashCode()
        return result
    }

    override fun toString(): String {
        return "SaleModel(price=$price, saleType=$saleType, user=$user, highestContributor=$highestContributor, isHighestTip=$isHighestTip)"
    }


}
