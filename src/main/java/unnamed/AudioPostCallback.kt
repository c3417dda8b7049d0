/*
 * Turns a finished audio upload into the creation of an offline audio post, as an RxJava Function
 * that returns a Single. apply takes the upload result and builds the audio model, and post sends
 * the draft through the worker's interactor. The Single succeeds with the interactor's Boolean or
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
 * An offline audio post's last step: once its audio is stored, the post is created with it, as the
 * create-post screen sends an audio post (AudioPostSubmitter); [post] takes a media cloud audio.
 */
class AudioPostCallback(
    val worker: UploadOfflinePostsWorker,
    val newPost: PostInProgress,
    val price: Double?,
    val scheduledDate: LocalDateTime?,
    val crawlData: CrawlData?
) : Function<UploadMediaProgress, Single<Boolean>> {

    /**
     * Only an UploadMediaSuccess is accepted; any other progress value makes the cast throw.
     */
    override fun apply(uploaded: UploadMediaProgress): Single<Boolean> {
        val stored = uploaded as UploadMediaProgress.UploadMediaSuccess
        return post(AudioModel(false, stored.filename, null, stored.audioMime))
    }

    /**
     * rxSingle runs the suspending submit when the Single is subscribed, and getOrThrow turns a
     * failed submission into the Single's error. An unset isForAudioStore counts as false, the
     * title goes to shareOnX only when tweetPost is set, and a null tagsReleaseForms stays null.
     */
    fun post(audio: AudioModel): Single<Boolean> = rxSingle {
        worker.createNewAudioPostInteractor.submit(
            AudioPostDraft(
                newPost.content,
                newPost.title,
                newPost.privacyRule,
                audio,
                price,
                scheduledDate,
                newPost.poll,
                newPost.fundraising,
                newPost.commentsDisabled,
                if (newPost.tweetPost) ImageSource(newPost.tweetTitle) else null,
                newPost.isForAudioStore == true,
                newPost.allowDownloadContent,
                null,
                null,
                newPost.labels,
                newPost.expireInDays,
                crawlData,
                newPost.tagsReleaseForms?.map { SelectedTagReleaseFormModel(it.id, it.type) }
            )
        ).getOrThrow()
    }
}
