package unnamed

import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress
import com.valvodor.loyalfanscreator.model.view.post.PostInProgress
import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.postlib.model.body.ImagePost
import com.valvodor.loyalfanscreator.utils.worker.UploadOfflinePostsWorker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import java.time.LocalDateTime

/**
 * An offline image post's last step, handed the finished uploads: the post is created (or, with a
 * postId, edited) with the images stored before (media cloud ones marked "MC") and then the ones just
 * uploaded, as the create-post screen sends an image post (CreatePostUseCase.createPost).
 */
class OfflineImagePostCallback(
    val media: CreatePostMedia,
    val worker: UploadOfflinePostsWorker,
    val newPost: PostInProgress,
    val price: Double?,
    val scheduledDate: LocalDateTime?,
    val crawlData: CrawlData?
) : Function<List<UploadMediaProgress>, Single<Boolean>> {

    override fun apply(uploads: List<UploadMediaProgress>): Single<Boolean> {
        val images = media.mediaSelected.filterIsInstance<ImageMediaSelected>()
            .filter { it.uploaded && !it.imageFileName.isNullOrEmpty() }
            .map { if (it.isFromMediaCloud) ImagePost(it.imageFileName!!, "MC") else ImagePost(it.imageFileName!!) } +
            uploads.filterIsInstance<UploadMediaProgress.UploadMediaSuccess>().map { ImagePost(it.filename) }
        return rxSingle {
            worker.createNewImagesPostInteractor.createPost(
                CreateImagePostDataModel(
                    newPost.title,
                    newPost.content,
                    newPost.privacyRule,
                    images,
                    price,
                    scheduledDate,
                    newPost.poll,
                    newPost.fundraising,
                    newPost.commentsDisabled,
                    if (newPost.tweetPost) ImageSource(newPost.tweetTitle) else null,
                    newPost.labels,
                    newPost.expireInDays,
                    crawlData,
                    newPost.tagsReleaseForms?.map { SelectedTagReleaseFormModel(it.id, it.type) },
                    newPost.postId
                )
            ).getOrThrow()
        }
    }
}
