package unnamed

import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import java.time.LocalDateTime

/**
 * Data class containing the fields needed to create a post with an uploaded GIF.
 *
 * @property title Post title
 * @property content Post text content
 * @property privacyRule Privacy rule of the post
 * @property gif The GIF to post
 * @property price Pay-per-view price for the post
 * @property scheduledDate Optional date/time for scheduled publishing
 * @property poll Optional poll to attach to the post
 * @property fundraising Optional fundraising data to attach
 * @property disableComments Whether to disable comments on this post
 * @property shareOnX Optional share-on-X data
 * @property labels Optional list of labels to assign the post to
 * @property expirationDays Number of days until the post expires
 * @property crawlData Optional SEO crawl data
 * @property selectedTagsReleaseForms Tags and release forms to attach
 * @property postId Optional existing post ID
 */
data class CreateGifPostDataModel(
    val title: String,
    val content: String,
    val privacyRule: String,
    val gif: GifModel,
    val price: Double?,
    val scheduledDate: LocalDateTime?,
    val poll: CreatePoll?,
    val fundraising: FundraisingData?,
    val disableComments: Boolean,
    val shareOnX: ImageSource?,
    val labels: List<Int>?,
    val expirationDays: Int?,
    val crawlData: CrawlData?,
    val selectedTagsReleaseForms: List<SelectedTagReleaseFormModel>?,
    val postId: String?
)
