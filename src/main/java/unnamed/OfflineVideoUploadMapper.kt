package unnamed

import android.net.Uri
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress
import com.valvodor.loyalfanscreator.utils.worker.UploadOfflinePostsWorker
import kotlin.jvm.internal.Ref

class OfflineVideoUploadMapper(
    val result: Ref.ObjectRef<String>,
    val worker: UploadOfflinePostsWorker,
    val uri: Uri,
) : Consumer2 {
    /**
     * The element from E() must be an UploadMediaSuccess or the cast throws. "filename.extension"
     * is written into result for the caller, then the thumbnail upload for the same uri is
     * chained.
     */
    override fun apply(t: Any?): Any? {
        val o = t as List<UploadMediaProgress>
        val r = o.E() as UploadMediaProgress.UploadMediaSuccess
        result.element = r.filename + "." + r.extension
        AppLogger.instance.log("---> video file name after upload media: " + result.element)
        val interactor = worker.uploadVideoThumbnailsInteractor
        val params = ThumbnailUploadParams(uri, result.element)
        val task = InteractorTask(9, interactor, params)
        val source = DeferredSource(task, 2)
        val callback = InteractorCallback(interactor, 28)
        return ChainedSource(source, callback, 0)
    }

}
