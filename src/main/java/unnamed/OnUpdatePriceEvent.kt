/*
 * Carries a price string as a bundle-creation event, with equality and hash taken from the price
 * alone, so equal strings make equal events.
 */
package unnamed

class OnUpdatePriceEvent(
    val price: String
) : CreateBundleEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnUpdatePriceEvent) return false
        if (price != other.price) return false
        return true
    }

    override fun hashCode(): Int {
        return price.hashCode()
    }

    override fun toString(): String {
        return "OnUpdatePrice(price=$price)"
    }
}
