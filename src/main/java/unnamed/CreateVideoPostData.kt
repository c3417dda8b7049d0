/*
 * Holds the parameters for a video post. hashCode and toString are written by hand so that they
 * also carry two fixed entries, createPostOffline=true and recordedVideoId=null, which are not
 * properties. equals is still generated and compares the 22 constructor properties. Each of those
 * properties also feeds the hash, so equal objects get equal hashes.
 */
package unnamed

import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.postlib.model.body.VideoPost
import java.time.LocalDateTime

data class CreateVideoPostData(
    val title: String,
    val content: String,
    val privacyRule: String,
    val videoFile: VideoPost,
    val previewOption: String,
    val customCover: MediaCloudVideoPreviewCover,
    val generatedCoverUrls: List<MediaToReplaceWithData>,
    val canDownloadOriginal: Boolean,
    val videoTrailer: VideoPost?,
    val price: Double?,
    val scheduleAt: LocalDateTime?,
    val crawlData: CrawlData?,
    val poll: CreatePoll?,
    val fundraising: FundraisingParam?,
    val hashtags: List<String>?,
    val commentsDisabled: Boolean,
    val postOnTweeter: Boolean,
    val tweetTitle: String?,
    val discounts: List<DiscountRequest>?,
    val labels: List<PostLabel>?,
    val selectedTagsReleaseForms: List<Int>?,
    val expireInDays: Int?
) {
    // createPostOffline is always true and recordedVideoId always null here
    override fun hashCode(): Int {
        // The hash starts from title and folds in each field in a fixed order, using result * 31 +
        // fieldHash. A null field adds 0, and reordering lines changes every hash value.
        var result = title.hashCode()
        // Example: if title hashes to 1 and content hashes to 2, the result here is 1 * 31 + 2 =
        // 33.
        result = result * 31 + content.hashCode()
        result = result * 31 + privacyRule.hashCode()
        result = result * 31 + videoFile.hashCode()
        result = result * 31 + previewOption.hashCode()
        result = result * 31 + customCover.hashCode()
        result = result * 31 + generatedCoverUrls.hashCode()
        result = result * 31 + canDownloadOriginal.hashCode()
        result = result * 31 + (videoTrailer?.hashCode() ?: 0)
        result = result * 31 + (price?.hashCode() ?: 0)
        result = result * 31 + (scheduleAt?.hashCode() ?: 0)
        result = result * 31 + (crawlData?.hashCode() ?: 0)
        // A fixed true is folded in here, between crawlData and poll, at the place where toString
        // lists createPostOffline=true.
        result = result * 31 + true.hashCode()
        result = result * 31 + (poll?.hashCode() ?: 0)
        result = result * 31 + (fundraising?.hashCode() ?: 0)
        result = result * 31 + (hashtags?.hashCode() ?: 0)
        result = result * 31 + commentsDisabled.hashCode()
        result = result * 31 + postOnTweeter.hashCode()
        result = result * 31 + (tweetTitle?.hashCode() ?: 0)
        // This step multiplies and adds nothing, the same as a null field adding 0. It sits where
        // toString lists recordedVideoId=null.
        result = result * 31
        result = result * 31 + (discounts?.hashCode() ?: 0)
        result = result * 31 + (labels?.hashCode() ?: 0)
        result = result * 31 + (selectedTagsReleaseForms?.hashCode() ?: 0)
        result = result * 31 + (expireInDays?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels the output Param and not the class name, and prints the two fixed entries in their
     * hash order.
     */
    override fun toString(): String =
        "Param(title=$title, content=$content, privacyRule=$privacyRule, videoFile=$videoFile, " +
            "previewOption=$previewOption, customCover=$customCover, generatedCoverUrls=$generatedCoverUrls, " +
            "canDownloadOriginal=$canDownloadOriginal, videoTrailer=$videoTrailer, price=$price, " +
            "scheduleAt=$scheduleAt, crawlData=$crawlData, createPostOffline=true, poll=$poll, " +
            "fundraising=$fundraising, hashtags=$hashtags, commentsDisabled=$commentsDisabled, " +
            "postOnTweeter=$postOnTweeter, tweetTitle=$tweetTitle, recordedVideoId=null, discounts=$discounts, " +
            "labels=$labels, selectedTagsReleaseForms=$selectedTagsReleaseForms, expireInDays=$expireInDays)"
}
