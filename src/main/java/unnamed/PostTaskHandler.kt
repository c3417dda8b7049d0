package unnamed

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.valvodor.loyalfanscreator.postlib.model.body.PinPostBody
import com.valvodor.loyalfanscreator.postlib.response.PinPostResponse
import com.valvodor.loyalfanscreator.utils.worker.UploadOfflinePostsWorker
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

/**
 * One handler type serves several roles. `kind` picks the behaviour and `target` holds the object
 * each method casts to, so calling a method that does not fit the kind throws ClassCastException.
 */
// Roles of other merged classes dropped here (no file creates them): copies of Compose's lazy-layout
// viewport and hit-test helpers and pointer-input change producer, Glide's resource loader factory,
// RecyclerView's ViewBoundsCheck callback, a compiled-regex cache, RxWorker's single-to-future
// adapter, RxJava's collect and disposable-slot helpers, and engine.io's polling request callback.
// App cases without a creator whose view models now do the work themselves: 16 (reactions page:
// ReactionsViewModel maps its pages in place), 27 (sales page: SalesViewModel), 10 (private notes:
// NotesResultConsumer(vm, 10)), the release-forms error consumer (ReleaseFormsCallbacks), and the
// comments-page fetcher; the int-only constructor (kinds 6, 19, 20, 21) built only library roles.
class PostTaskHandler {
    val kind: Int
    var target: Any? = null

    constructor(`object`: Any, kind: Int) {
        this.kind = kind
        target = `object`
    }

    /** A plain holder of its target (ServiceFactory's and ServiceProvider's one-argument form). */
    constructor(source: Any) : this(source, 12)

    /** Target: WorkManager. Retries the offline posts upload a minute after the network is back. */
    fun scheduleRetryPosting() {
        AppLogger.instance.debug("---> scheduleRetryPosting")

        val contentUriTriggers = LinkedHashSet<Constraints.ContentUriTrigger>()

        // Define which type of network is required to run the work
        val requiredNetwork = NetworkType.CONNECTED

        // Network constraint for the retry work
        val constraints = Constraints(
            requiredNetwork, false, false,
            false, false, -1L, -1L,
            contentUriTriggers.toSet()
        )

        // One-time work request with a one minute initial delay; the builder refuses a delay that
        // would overflow when added to the current time.
        val requestBuilder = OneTimeWorkRequest.Builder(UploadOfflinePostsWorker::class.java)
        requestBuilder.setConstraints(constraints)
        requestBuilder.setInitialDelay(60000L, TimeUnit.MILLISECONDS)
        val workRequest = requestBuilder.build()
        val enqueuer = target as WorkManager
        val requests = listOf(workRequest)
        // All requests share the name "repostingWork.tag" with the KEEP policy, so repeated
        // calls do not stack extra retries while one is pending.
        enqueuer.beginUniqueWork("repostingWork.tag", ExistingWorkPolicy.KEEP, requests).enqueue()
    }

    /** Target: PostApi. Pins or unpins a post and answers the post's new pinned state. */
    suspend fun setPinned(reportPost: PinPostBody): Boolean {
        val response: PinPostResponse = (target as PostApi).setPinnedPost(
            PinPostBody(reportPost.postId, reportPost.pinAction)
        )!!
        return response.pinned
    }
}
