package unnamed

/**
 * A fan's subscription discount offer (ResponseMapper kind 9): its percent, what the fan screen
 * shows of it and the offer details.
 */
data class DiscountSummary2(
    val discountPercent: Int,
    val uiState: FanSubscriptionDiscountUiState,
    val info: FanSubscriptionDiscountInfo
)
