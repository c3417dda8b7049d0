/*
 * Logs each trailer upload progress value and stores the trailer name only for UploadMediaSuccess.
 * It then builds a VideoPostDraft from the post in progress, the selected media, and the price,
 * schedule time and crawl data passed in. For any other progress value, the draft keeps whatever
 * trailer name mediaSelected already holds. createVideoPost runs inside rxSingle, and getOrThrow
 * turns its failure into an error of the returned Single.
 */
package unnamed

import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress
import com.valvodor.loyalfanscreator.model.view.post.PostInProgress
import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.postlib.model.body.VideoPost
import com.valvodor.loyalfanscreator.utils.worker.UploadOfflinePostsWorker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import java.time.LocalDateTime
import kotlin.jvm.internal.Ref

/**
 * Handles the trailer upload result: on success the uploaded file becomes the trailer video,
 * then the video post is created from the post in progress, as the create-post screen sends a video
 * post (VideoPostBodyMapper.createVideoPost).
 */
class PostUploadCallback(
    private val mediaSelected: VideoMediaSelected,
    private val worker: UploadOfflinePostsWorker,
    private val progressInfo: PostInProgress,
    private val ref: Ref.ObjectRef<*>,
    private val price: Double?,
    private val scheduleTime: LocalDateTime?,
    private val crawlData: CrawlData?,
) : Function<UploadMediaProgress, Single<Boolean>> {
    override fun apply(data: UploadMediaProgress): Single<Boolean> {
        AppLogger.instance.log("---> trailer response :$data")
        if (data is UploadMediaProgress.UploadMediaSuccess) {
            val success = data
            // A filename "clip" with extension "mp4" gives "clip.mp4" (the stored name alone without one).
            val fileName = listOfNotNull(success.filename, success.extension).joinToString(".")
            // VideoPost wraps the joined name, so the draft below carries it as the trailer.
            mediaSelected.trailerFileName = VideoPost(fileName)
        }
        // The draft needs ref.element to be a String and both cover fields to be set. A non-String
        // value throws ClassCastException and a null cover throws NullPointerException, both when
        // the Single runs.
        return rxSingle { worker.createNewVideoPostInteractor.createVideoPost(
            VideoPostDraft(
                progressInfo.title,
                progressInfo.content,
                progressInfo.privacyRule,
                VideoModel(ref.element as String, mediaSelected.isFromMediaCloud),
                progressInfo.videoOption,
                mediaSelected.customCover!!,
                mediaSelected.generatedCovers!!,
                mediaSelected.trailerFileName,
                progressInfo.allowDownloadContent,
                price,
                scheduleTime,
                progressInfo.poll,
                progressInfo.fundraising,
                progressInfo.commentsDisabled,
                if (progressInfo.tweetPost) ImageSource(progressInfo.tweetTitle) else null,
                null,
                progressInfo.discounts.orEmpty(),
                progressInfo.labels,
                progressInfo.expireInDays,
                crawlData,
                null,
                progressInfo.hashtags,
                progressInfo.tagsReleaseForms?.map { SelectedTagReleaseFormModel(it.id, it.type) },
            )
        ).getOrThrow() }
    }
}
