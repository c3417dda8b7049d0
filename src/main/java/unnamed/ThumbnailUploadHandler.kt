package unnamed

import android.net.Uri
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress
import com.valvodor.loyalfanscreator.utils.worker.UploadOfflinePostsWorker
import kotlin.jvm.internal.Ref

class ThumbnailUploadHandler(
    private val state: VideoMediaSelected,
    private val worker: UploadOfflinePostsWorker,
    private val thumbnailRef: Ref.ObjectRef<Any?>
) : ut3 {
    override fun apply(data: Any): Any {
        val logger = AppLogger.instance
        val selectedCover: MediaCloudVideoPreviewCover? = state.customCover
        logger.k("---> upload selected thumbnail $data :: with custom cover selected $selectedCover")

        // The thumbnail is uploaded only when data is the NULL_OBJECT sentinel and no custom cover
        // is chosen; otherwise the current thumbnailRef value passes through unchanged.
        return if (data != UploadMediaProgress.NULL_OBJECT || state.customCover != null) {
            sp8.d(thumbnailRef.element)
        } else {
            val interactor = worker.uploadSelectedVideoThumbnailsInteractor
            // This branch needs selectedThumbnailUri to be non-null; the !! below throws if it is
            // missing.
            val thumbnailUri: Uri? = state.selectedThumbnailUri
            // Create parameters for uploading the custom thumbnail file
            val uploadVideoThumbnailParam = VideoThumbnailParam(
                thumbnailUri!!,
                thumbnailRef.element as String?
                )

            // Perform upload for custom video thumbnail
            val uploadThumbnailCommand = aq8(sp8.d(thumbnailUri), IndexedLambda(20, uploadVideoThumbnailParam, interactor), 0)
            // The callback gets the same thumbnailRef that the pass-through branch reads.
            uploadThumbnailCommand.e(PreviewCoverCallback(state, thumbnailRef))
        }
    }
}
