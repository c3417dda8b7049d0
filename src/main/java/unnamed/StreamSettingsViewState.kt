/*
 * Mutable holder of a stream price screen's state: the initial and typed price, the min and max
 * bounds, hint and error text, and progress and enable flags. equals, hashCode and toString are
 * written by hand over all nine fields in constructor order, in the way a data class would
 * generate them. Every field is a var, so the hash follows whatever values the object holds at the
 * moment it is computed.
 */
package unnamed

class StreamSettingsViewState(
        var initialPriceValue: Double? = null,
        var minPrice: Double = 0.0,
        var maxPrice: Double = 0.0,
        var newPriceInput: Double? = null,
        var priceHintText: String? = null,
        var priceInputErrorMessage: String? = null,
        var updatePriceInProgress: Boolean = false,
        var updatePriceButtonEnabled: Boolean = false,
        var initialLoadingInProgress: Boolean = false
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StreamSettingsViewState) return false

        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // Double.hashCode, and the nullable fields are compared as Any? so boxed Double equality
        // behaves the same way.
        return (initialPriceValue as Any?) == other.initialPriceValue &&
                minPrice.compareTo(other.minPrice) == 0 &&
                maxPrice.compareTo(other.maxPrice) == 0 &&
                (newPriceInput as Any?) == other.newPriceInput &&
                priceHintText == other.priceHintText &&
                priceInputErrorMessage == other.priceInputErrorMessage &&
                updatePriceInProgress == other.updatePriceInProgress &&
                updatePriceButtonEnabled == other.updatePriceButtonEnabled &&
                initialLoadingInProgress == other.initialLoadingInProgress
    }

    override fun hashCode(): Int {
        // Null fields contribute 0. Each later step multiplies by 31 before adding the next field,
        // so the same values in a different order give a different hash.
        var result = initialPriceValue?.hashCode() ?: 0
        // With initialPriceValue null, result is 0 before this line, so after it the hash is just
        // minPrice.hashCode().
        result = 31 * result + minPrice.hashCode()
        result = 31 * result + maxPrice.hashCode()
        result = 31 * result + (newPriceInput?.hashCode() ?: 0)
        result = 31 * result + (priceHintText?.hashCode() ?: 0)
        result = 31 * result + (priceInputErrorMessage?.hashCode() ?: 0)
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = 31 * result + updatePriceInProgress.hashCode()
        result = 31 * result + updatePriceButtonEnabled.hashCode()
        result = 31 * result + initialLoadingInProgress.hashCode()
        return result
    }

    override fun toString(): String {
        // Fields print in declaration order, and a null value prints as the text null.
        return "StreamSettingsViewState(initialPriceValue=$initialPriceValue, minPrice=$minPrice, maxPrice=$maxPrice, " +
                "newPriceInput=$newPriceInput, priceHintText=$priceHintText, priceInputErrorMessage=$priceInputErrorMessage, " +
                "updatePriceInProgress=$updatePriceInProgress, updatePriceButtonEnabled=$updatePriceButtonEnabled, " +
                "initialLoadingInProgress=$initialLoadingInProgress)"
    }
}
