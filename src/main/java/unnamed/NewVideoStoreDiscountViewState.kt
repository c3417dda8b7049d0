package unnamed

/**
 * selectedVideosCount holds display text, not a number. discounts may be null.
 */
data class NewVideoStoreDiscountViewState(
    val loading: Boolean = false,
    @JvmField var discounts: List<NewVideoStoreDiscountDiscount>?,
    @JvmField var selectedVideos: ArrayList<NewVideoStoreSelectedVideo>,
    @JvmField var selectedVideosCount: String,
    @JvmField var confirmButtonEnabled: Boolean
)
