/*
 * Holds the inputs for an image post in a data class, so equals, hashCode and copy cover every
 * field. Nullable fields such as price, scheduledDate, poll and postId may be left out as null.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.postlib.model.body.ImagePost
import java.time.LocalDateTime

data class CreateImagePostDataModel(
    val title: String,
    val content: String,
    val privacyRule: String,
    val images: List<ImagePost>,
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
    val postId: String?,
)

