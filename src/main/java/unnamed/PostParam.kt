/*
 * Bundles the fields of one post into a single value: title, content, privacy rule, optional price
 * and schedule time, crawl data, poll, fundraising data, post id, comment and tweet settings,
 * discount and label lists, and an expiry in days. Only createPostOffline and discounts have
 * defaults, false and null, so callers must pass every other argument, including the nullable
 * ones.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import java.time.LocalDateTime

data class PostParam(
    val title: String,
    val content: String,
    val privacyRule: String,
    val price: Double?,
    val scheduleAt: LocalDateTime?,
    val crawlData: CrawlData?,
    val createPostOffline: Boolean = false,
    val poll: CreatePoll?,
    val fundraising: FundraisingData2?,
    val postId: String?,
    val commentsDisabled: Boolean,
    val postOnTweeter: Boolean,
    val tweetTitle: String?,
    val discounts: List<SelectGiftedCheckboxItem>? = null,
    val labels: List<MessageDisclaimerListItem>?,
    val selectedTagsReleaseForms: List<MessageDisclaimerListItem?>?,
    val expireInDays: Int?
) {
    /**
     * Labels the value Param rather than PostParam and writes out every field, including the full
     * content.
     */
    override fun toString(): String {
        return "Param(title=$title, content=$content, privacyRule=$privacyRule, price=$price, " +
            "scheduleAt=$scheduleAt, crawlData=$crawlData, createPostOffline=$createPostOffline, " +
            "poll=$poll, fundraising=$fundraising, postId=$postId, commentsDisabled=$commentsDisabled, " +
            "postOnTweeter=$postOnTweeter, tweetTitle=$tweetTitle, discounts=$discounts, labels=$labels, " +
            "selectedTagsReleaseForms=$selectedTagsReleaseForms, expireInDays=$expireInDays)"
    }
}
