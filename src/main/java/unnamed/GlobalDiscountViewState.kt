/*
 * Bundles two string lists and a title; equality and copy cover all three, while toString is
 * written by hand.
 */
package unnamed

data class GlobalDiscountViewState(
    val audienceOptions: List<String>,
    val discountRanges: List<String>,
    val customTitle: String
) {
    override fun toString(): String {
        return "NewGlobalDiscountDialogViewState(audienceOptionsList=$audienceOptions, discountRange=$discountRanges, customTitle=$customTitle)"
    }
}
