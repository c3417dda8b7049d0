package unnamed

import com.valvodor.loyalfanscreator.utils.worker.UploadOnMediaCloudWorker
import io.reactivex.rxjava3.functions.Consumer

/** Logs a picked file whose upload failed (the worker's run then fails as a whole). */
class UploadMediaFallback(val worker: UploadOnMediaCloudWorker, val mediaItem: MediaItemResult) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        AppLogger.instance.error("---> upload of ${mediaItem.uri} failed: $error")
    }
}
