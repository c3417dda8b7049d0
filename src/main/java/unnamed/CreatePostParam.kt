/*
 * Bundles the inputs for creating a post into one immutable value. Only createPostOffline has a
 * default (true), so every other field must be passed, and a null marks an absent part.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import java.time.LocalDateTime

data class CreatePostParam(
    val title: String,
    val content: String,
    val privacyRule: String,
    val images: ArrayList<Any?>,
    val price: Double?,
    val scheduleAt: LocalDateTime?,
    val crawlData: CrawlData?,
    val createPostOffline: Boolean = true,
    val poll: PollData?,
    val fundraising: FundraisingData?,
    val postId: String?,
    val commentsDisabled: Boolean,
    val postOnTweeter: Boolean,
    val tweetTitle: String?,
    val labelsIds: List<String>?,
    val selectedTagsReleaseForms: List<String>?,
    val expireInDays: Int?,
)
