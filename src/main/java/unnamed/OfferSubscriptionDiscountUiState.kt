/*
 * Holds the form state for a subscription discount offer. isValid decides whether the form is
 * complete.
 */
package unnamed

data class OfferSubscriptionDiscountUiState(
    val discountPercent: Int?,
    val duration: Int?,
    val freeDays: Int?,
    val recurrent: Boolean?,
    val message: String,
    val sendButtonLoading: Boolean,
    val isEditDiscount: Boolean,
    val showUpdateDiscountConfirmation: Boolean,
    val newSubscriptionDiscountOffer: DiscountSummary2?,
    val subscriptionPrice: Double,
) {

    /**
     * Requires discountPercent and duration. At 100 percent, freeDays must be set; otherwise
     * recurrent must be. So 100 with freeDays 7 is valid, and 50 with recurrent null is not.
     */
    val isValid: Boolean
        get() = discountPercent != null && duration != null && ((
            discountPercent?.let {
                it == 100
            } == true && freeDays != null
            ) || (
            (discountPercent
                ?.let {
                    it != 100
                }
                ?: true
            ) && recurrent != null
            ))
}
