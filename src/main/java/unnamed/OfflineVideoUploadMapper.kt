package unnamed

import android.net.Uri
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import com.valvodor.loyalfanscreator.medialib.model.ProcessVideoBody
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress
import com.valvodor.loyalfanscreator.utils.worker.UploadOfflinePostsWorker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref

class OfflineVideoUploadMapper(
    val result: Ref.ObjectRef<String>,
    val worker: UploadOfflinePostsWorker,
    val uri: Uri,
) : Function<List<UploadMediaProgress>, Single<List<MediaCloudVideoPreviewCover>>> {
    /**
     * The last element of the upload must be an UploadMediaSuccess or the cast throws. "filename.extension"
     * (the stored name alone where the upload gives no extension) is written into result for the caller,
     * then the video is processed for its generated covers.
     */
    override fun apply(t: List<UploadMediaProgress>): Single<List<MediaCloudVideoPreviewCover>> {
        val success = t.last() as UploadMediaProgress.UploadMediaSuccess
        result.element = listOfNotNull(success.filename, success.extension).joinToString(".")
        AppLogger.instance.log("---> video file name after upload media: " + result.element)
        val interactor = worker.uploadVideoThumbnailsInteractor
        val params = ProcessVideoBody(result.element)
        // The media server's frames of the video: its generated covers.
        return interactor.api.processVideo(params).map { status ->
            status.processData?.generatedPreviews.orEmpty().map { MediaCloudVideoPreviewCover(it.path, id = it.id.toString()) }
        }
    }

}
