package unnamed

import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.rxSingle

/**
 * Stores one picked file's bytes where the media cloud then finds it: the app's upload call
 * (MediaUploader2, the same store the posts' media go to); the progress ends with UploadMediaSuccess
 * naming the stored file (its name and extension apart).
 */
class UploadMediaOnAwsInteractor(val uploader: MediaUploader2, val behavior: UploadMediaOnMediaCloudBehavior) {

    fun uploadMedia(params: UploadMediaOnAwsParams): Observable<List<UploadMediaProgress>> {
        val item = params.mediaItem
        return rxSingle {
            behavior.report(item.uri, 0)
            val stored = uploader.upload(item.uri, item.mediaType).fileName
            behavior.report(item.uri, 100)
            val dot = stored.lastIndexOf('.')
            val success: UploadMediaProgress = if (dot > 0) UploadMediaProgress.UploadMediaSuccess(stored.substring(0, dot), stored.substring(dot + 1))
            else UploadMediaProgress.UploadMediaSuccess(stored)
            listOf(success)
        }.toObservable()
    }
}
