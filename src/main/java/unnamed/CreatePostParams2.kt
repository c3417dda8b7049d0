/*
 * Bundles the inputs for creating or editing a post into one immutable value: text, privacy and
 * price, scheduling, poll and fundraising data, audio and video media, tags, labels and removal
 * flags. It has no behavior of its own.
 */
package unnamed

import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.body.AudioPost
import com.valvodor.loyalfanscreator.postlib.model.body.VideoPost
import com.valvodor.loyalfanscreator.releaseformslib.model.SelectedTagsAndReleaseForms
import java.time.LocalDateTime

/**
 * Being a data class, it gets equality and a shallow copy; copy shares the two ArrayList fields
 * rather than duplicating them.
 */
data class CreatePostParams2(
    val title: String,
    val content: String,
    val privacyRule: String,
    val price: Double?,
    val scheduleAt: LocalDateTime?,
    val crawlData: CrawlData?,
    val createPostOffline: Boolean = false,
    val poll: CreatePoll?,
    val fundraising: FundraisingData?,
    val hashtags: List<String>? = null,
    val commentsDisabled: Boolean,
    val postForEdit: PostModel,
    val shareOnX: ImageSource?,
    val canDownloadOriginal: Boolean = false,
    val audioPreview: AudioPost? = null,
    val audioCover: AudioPost? = null,
    val removeAudioCover: Boolean = false,
    val removeAudioPreview: Boolean = false,
    val isPostChanged: Boolean = false,
    val discounts: Any? = null,
    val labelsIds: ArrayList<Int>,
    val selectedTagsReleaseForms: ArrayList<SelectedTagsAndReleaseForms>,
    val expireInDays: Int?,
    val repostPost: Boolean,
    val customCover: MediaCloudVideoPreviewCover? = null,
    val videoTrailer: VideoPost? = null,
    val removeCustomTrailer: Boolean = false,
)
