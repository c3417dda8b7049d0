package unnamed

import android.net.Uri
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress
import com.valvodor.loyalfanscreator.utils.worker.UploadOfflinePostsWorker
import io.reactivex.rxjava3.functions.Function

/**
 * An offline video post's upload step: each progress of the video's upload goes to the post's upload
 * progress (as UploadProgressConsumer reports the other media), and is passed on.
 */
class VideoUploadHandler(
    val worker: UploadOfflinePostsWorker,
    val workerId: Int,
    val videoUri: Uri
) : Function<UploadMediaProgress, UploadMediaProgress> {

    override fun apply(progress: UploadMediaProgress): UploadMediaProgress {
        val tracker = worker.uploadPostWithMediaBehavior
        when (progress) {
            is UploadMediaProgress.UploadMediaUpdate -> tracker.updateProgress(workerId, progress.progress, videoUri)
            is UploadMediaProgress.UploadMediaSuccess -> tracker.updateProgress(workerId, 100, videoUri)
            is UploadMediaProgress.UploadMediaFailed -> tracker.updateProgress(workerId, 0, videoUri)
            else -> {}
        }
        return progress
    }
}
