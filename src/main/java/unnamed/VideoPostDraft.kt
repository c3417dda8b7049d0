package unnamed

import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.postlib.model.body.VideoPost
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountModel
import java.time.LocalDateTime

/**
 * A new video post as the create-post screen sends it (CreatePostViewModelV2 builds it,
 * VideoPostBodyMapper sends it). Null fields are options that were not set.
 */
data class VideoPostDraft(
    val postTitle: String,
    val postDescription: String,
    val privacyRule: String,
    val videoDTO: VideoModel,
    val videoPreviewType: String,
    val poster: MediaCloudVideoPreviewCover,
    val generatedPosters: List<MediaCloudVideoPreviewCover>,
    val trailer: VideoPost?,
    val allowVideoDownloads: Boolean,
    val price: Double?,
    val scheduledPostDate: LocalDateTime?,
    val poll: CreatePoll?,
    val fundraisingData: FundraisingData?,
    val commentsDisabled: Boolean,
    val externalLinks: ImageSource?,
    val mediaId: String?,
    val discounts: List<DiscountModel>,
    val postLabelsId: List<Int>?,
    val expirationDays: Int?,
    val crawlData: CrawlData?,
    val pendingPostId: String?,
    val videoTags: List<String>?,
    val selectedTagsAndReleaseForms: List<SelectedTagReleaseFormModel>?,
)
