package unnamed

/**
 * Entries in the price list may be null.
 */
data class IndividualPricesResult(
    val individualPrices: List<IndividualPriceModel?>,
    val nextPage: Int
) {

    /**
     * Returns a string representation of the object.
     */

    override fun toString(): String {
        return "IndividualPricesResult(individualPrices=${this.individualPrices}, nextPage=${this.nextPage})"
    }

}
