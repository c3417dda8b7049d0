/*
 * Holds the inputs for creating an audio post. hashCode and toString are overridden to include
 * five fixed values that are not constructor properties: createPostOffline=true, isForAudioStore,
 * canDownloadOriginal=false, audioPreview and audioCover, the last three null. equals remains the
 * data-class version over the fifteen constructor properties.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.postlib.model.body.AudioPost
import java.time.LocalDateTime

data class Param3(
    val title: String,
    val content: String,
    val privacyRule: String,
    val audioFile: AudioPost,
    val price: Double?,
    val scheduleAt: LocalDateTime?,
    val crawlData: CrawlData?,
    val poll: CreatePoll?,
    val fundraising: FundraisingData2?,
    val commentsDisabled: Boolean,
    val postOnTweeter: Boolean,
    val tweetTitle: String?,
    val labelsIds: List<String?>?,
    val selectedTagsReleaseForms: List<String>?,
    val expireInDays: Int?
) {
    // The fixed values createPostOffline=true, isForAudioStore=null, canDownloadOriginal=false,
    // audioPreview=null and audioCover=null take part in hashing and printing.
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, and a null field adds 0.
        var result = title.hashCode()
        result = result * 31 + content.hashCode()
        result = result * 31 + privacyRule.hashCode()
        result = result * 31 + audioFile.hashCode()
        result = result * 31 + (price?.hashCode() ?: 0)
        result = result * 31 + (scheduleAt?.hashCode() ?: 0)
        result = result * 31 + (crawlData?.hashCode() ?: 0)
        // Stands for createPostOffline. true.hashCode() is 1231.
        result = result * 31 + true.hashCode()
        result = result * 31 + (poll?.hashCode() ?: 0)
        result = result * 31 + (fundraising?.hashCode() ?: 0)
        result = result * 31 + commentsDisabled.hashCode()
        result = result * 31 + postOnTweeter.hashCode()
        result = result * 31 + (tweetTitle?.hashCode() ?: 0)
        // Stands for isForAudioStore. The value is null, so it adds 0 and only the multiply
        // remains.
        result = result * 31
        // Stands for canDownloadOriginal. false.hashCode() is 1237.
        result = result * 31 + false.hashCode()
        // This line and the next stand for audioPreview and audioCover. Both are null, so each
        // only multiplies by 31.
        result = result * 31
        result = result * 31
        result = result * 31 + (labelsIds?.hashCode() ?: 0)
        result = result * 31 + (selectedTagsReleaseForms?.hashCode() ?: 0)
        result = result * 31 + (expireInDays?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the fixed values as literals in the same positions they take in hashCode, under the
     * prefix "Param(".
     */
    override fun toString(): String =
        "Param(title=$title, content=$content, privacyRule=$privacyRule, audioFile=$audioFile, " +
            "price=$price, scheduleAt=$scheduleAt, crawlData=$crawlData, createPostOffline=true, " +
            "poll=$poll, fundraising=$fundraising, commentsDisabled=$commentsDisabled, " +
            "postOnTweeter=$postOnTweeter, tweetTitle=$tweetTitle, isForAudioStore=null, " +
            "canDownloadOriginal=false, audioPreview=null, audioCover=null, labelsIds=$labelsIds, " +
            "selectedTagsReleaseForms=$selectedTagsReleaseForms, expireInDays=$expireInDays)"
}
