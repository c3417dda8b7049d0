/*
 * Carries everything needed to create a simple post: text, privacy rule, and optional price,
 * schedule, poll, fundraising, preview media, labels, expiry, tag release forms, crawl data and an
 * existing post id.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import java.time.LocalDateTime

data class CreateSimplePostDataModel(
    val title: String,
    val content: String,
    val privacyRule: String,
    val price: Double?,
    val scheduledDate: LocalDateTime?,
    val poll: CreatePoll?,
    val fundraising:FundraisingData?,
    val disableComments:Boolean,
    val shareOnX: ImageSource?,
    val audioPreview: AudioPreviewModel?,
    val videoPreviewType:CaptureMode,
    val labels : List<Int>?,
    val expirationDays: Int?,
    val selectedTagsReleaseForms: List<SelectedTagReleaseFormModel>?,
    val crawlData: CrawlData?,
    val postId: String?,
)
