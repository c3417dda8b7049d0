/*
 * Holds every input for creating a post as an immutable data class, with nullable fields for
 * optional parts such as poll, schedule or price. The generated equals compares the fifteen
 * constructor properties, while the hand-written hashCode and toString also include a fixed
 * createPostOffline value.
 */
package unnamed

import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedTagsAndReleaseFormsModel
import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.postlib.model.body.GifPost

import java.time.LocalDateTime

data class CreatePostParams(
    val title: String,
    val content: String,
    val privacyRule: String,
    val gifFile: GifPost?,
    val price: Double?,
    val scheduleAt: LocalDateTime?,
    val crawlData: CrawlData?,
    val poll: CreatePoll?,
    val fundraising: FundraisingData?,
    val commentsDisabled: Boolean,
    val postOnTwitter: Boolean,
    val tweetTitle: String?,
    val labelsIds: List<String>?,
    val selectedTagsReleaseForms: List<SelectedTagsAndReleaseFormsModel>?,
    val expireInDays: Int?
) {
    /**
     * Folds each field in declaration order as result * 31 + fieldHash, and a null field adds 0;
     * e.g. a title hash of 1 and a content hash of 2 give 1*31+2 = 33 before privacyRule is added.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + content.hashCode()
        result = result * 31 + privacyRule.hashCode()
        // Kotlin's Any?.hashCode extension returns 0 for a null gifFile, so no elvis operator is
        // needed here.
        result = result * 31 + gifFile.hashCode()
        result = result * 31 + (price?.hashCode() ?: 0)
        result = result * 31 + (scheduleAt?.hashCode() ?: 0)
        result = result * 31 + (crawlData?.hashCode() ?: 0)
        // createPostOffline is always true and is still part of the hash
        result = result * 31 + true.hashCode()
        result = result * 31 + (poll?.hashCode() ?: 0)
        result = result * 31 + (fundraising?.hashCode() ?: 0)
        result = result * 31 + commentsDisabled.hashCode()
        result = result * 31 + postOnTwitter.hashCode()
        result = result * 31 + (tweetTitle?.hashCode() ?: 0)
        result = result * 31 + (labelsIds?.hashCode() ?: 0)
        result = result * 31 + (selectedTagsReleaseForms?.hashCode() ?: 0)
        result = result * 31 + (expireInDays?.hashCode() ?: 0)
        return result
    }

    /**
     * The output starts with "Param(" and prints createPostOffline=true, which is not a property
     * of this class.
     */
    override fun toString(): String {
        return "Param(title=$title, content=$content, privacyRule=$privacyRule, gifFile=$gifFile, price=$price, scheduleAt=$scheduleAt, crawlData=$crawlData, createPostOffline=true, poll=$poll, fundraising=$fundraising, commentsDisabled=$commentsDisabled, postOnTweeter=$postOnTwitter, tweetTitle=$tweetTitle, labelsIds=$labelsIds, selectedTagsReleaseForms=$selectedTagsReleaseForms, expireInDays=$expireInDays)"
    }
}
