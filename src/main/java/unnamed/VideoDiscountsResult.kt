package unnamed

/**
 * Holds the list of discounts.
 */
data class VideoDiscountsResult(
    val discounts: List<VideoDiscountModel>
)
