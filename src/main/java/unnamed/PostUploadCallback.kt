package unnamed

import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress
import com.valvodor.loyalfanscreator.model.view.post.PostInProgress
import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.postlib.model.body.VideoPost
import com.valvodor.loyalfanscreator.utils.worker.UploadOfflinePostsWorker
import java.time.LocalDateTime
import kotlin.jvm.internal.Ref

/**
 * Handles the trailer upload result: on success the uploaded file becomes the trailer video,
 * then the video post is created from the post in progress.
 */
class PostUploadCallback(
    private val mediaSelected: VideoMediaSelected,
    private val worker: UploadOfflinePostsWorker,
    private val progressInfo: PostInProgress,
    private val ref: Ref.ObjectRef<*>,
    private val price: Double?,
    private val scheduleTime: LocalDateTime?,
    private val crawlData: CrawlData?,
) : Consumer2 {
    override fun apply(data: Any?): Any? {
        val mediaCloudResponse = data as UploadMediaProgress
        DebugLog.log("---> trailer response :$mediaCloudResponse")
        // On any other progress result the trailer keeps its previous value.
        if (mediaCloudResponse is UploadMediaProgress.UploadMediaSuccess) {
            val success = mediaCloudResponse
            // A filename "clip" with extension "mp4" gives "clip.mp4".
            val m = "${success.filename}.${success.extension}"
            mediaSelected.trailerVideo = VideoPost(m)
        }
        // The post is created whether or not the trailer upload succeeded.
        return worker.createNewVideoPostInteractor.createPost(
            CreateVideoPostData(
                progressInfo.title,
                progressInfo.content,
                progressInfo.privacyRule,
                VideoPost(ref.element as String),
                progressInfo.videoOption,
                mediaSelected.previewCover!!,
                mediaSelected.mediaFiles!!,
                progressInfo.allowDownloadContent,
                mediaSelected.trailerVideo,
                price,
                scheduleTime,
                crawlData,
                progressInfo.poll,
                progressInfo.fundraising,
                progressInfo.hashtags,
                progressInfo.commentsDisabled,
                progressInfo.tweetPost,
                progressInfo.tweetTitle,
                progressInfo.discounts,
                progressInfo.labels,
                progressInfo.tagsReleaseForms,
                progressInfo.expireInDays,
            )
        )
    }
}
