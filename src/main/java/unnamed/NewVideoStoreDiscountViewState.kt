package unnamed

import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountModel

/**
 * selectedVideosCount holds display text, not a number.
 */
data class NewVideoStoreDiscountViewState(
    val loading: Boolean = false,
    @JvmField var discounts: List<DiscountModel>,
    @JvmField var selectedVideos: List<VideoStoreSelectedVideo>,
    @JvmField var selectedVideosCount: String,
    @JvmField var confirmButtonEnabled: Boolean
)
