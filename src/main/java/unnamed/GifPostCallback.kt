/*
 * Turns a finished gif upload into a gif post. As an RxJava Function it takes the upload's result,
 * wraps the stored filename in a GifModel and hands it to post. post builds the post's data from
 * the pending post plus the price, schedule and crawl data given at construction, then submits it
 * through the worker's gif post interactor. The returned Single emits the submit's Boolean or
 * fails with its error.
 */
package unnamed

import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress
import com.valvodor.loyalfanscreator.model.view.post.PostInProgress
import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.utils.worker.UploadOfflinePostsWorker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import java.time.LocalDateTime

/**
 * An offline gif post's last step: once its gif is stored, the post is created with it, as the
 * create-post screen sends a gif post (CreatePostUseCase.submitGifPost); [post] takes a media cloud gif.
 */
class GifPostCallback(
    val worker: UploadOfflinePostsWorker,
    val newPost: PostInProgress,
    val price: Double?,
    val scheduledDate: LocalDateTime?,
    val crawlData: CrawlData?
) : Function<UploadMediaProgress, Single<Boolean>> {

    /**
     * The cast accepts only UploadMediaSuccess; any other UploadMediaProgress throws
     * ClassCastException, so this must be chained only after a successful upload.
     */
    override fun apply(uploaded: UploadMediaProgress): Single<Boolean> =
        post(GifModel((uploaded as UploadMediaProgress.UploadMediaSuccess).filename, false))

    /**
     * rxSingle runs the suspending submit once per subscription, and getOrThrow ends the Single
     * with the submit's failure instead of emitting a value.
     */
    fun post(gif: GifModel): Single<Boolean> = rxSingle {
        // The tweet source is built only when tweetPost is set, and tags map to id and type pairs,
        // with a null list staying null.
        worker.createNewGifPostInteractor.submitGifPost(
            CreateGifPostDataModel(
                newPost.title,
                newPost.content,
                newPost.privacyRule,
                gif,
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
                null
            )
        ).getOrThrow()
    }
}
