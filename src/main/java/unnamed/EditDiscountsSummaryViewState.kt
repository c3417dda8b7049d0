package unnamed

/**
 * Properties are var, so fields can change in place without copy.
 */
data class EditDiscountsSummaryViewState(
    var discountSummaryId: String,
    var videoImageUrl: String?,
    var videoName: String?,
    var discounts: List<BundleDiscount>,
    var isConfirmButtonEnabled: Boolean
)
