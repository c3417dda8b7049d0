package unnamed

import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import java.time.LocalDateTime

/**
 * A new audio post as the create-post screen sends it (CreatePostViewModelV2.sendPost builds it,
 * AudioPostSubmitter sends it). Null fields are options that were not set.
 */
data class AudioPostDraft(
    val postContent: String,
    val postTitle: String,
    val privacyRule: String,
    val audio: AudioModel,
    val price: Double?,
    val scheduledDate: LocalDateTime?,
    val poll: CreatePoll?,
    val fundraising: FundraisingData?,
    val commentsDisabled: Boolean,
    val shareOnX: ImageSource?,
    val isForAudioStore: Boolean,
    val canDownloadOriginal: Boolean,
    val audioPreview: AudioModel?,
    val audioCover: AudioModel?,
    val labels: List<Int>?,
    val expirationDays: Int?,
    val crawlData: CrawlData?,
    val tagsReleaseForms: List<SelectedTagReleaseFormModel>?,
)
