/*
 * Given one upload progress result, yields a Single of the thumbnail string held in the shared
 * thumbnailRef. A result other than NULL_OBJECT, or an existing customCover, passes
 * thumbnailRef.element through unchanged. Otherwise the selected thumbnail image is uploaded, and
 * the final result is wrapped as a custom preview cover and then mapped through
 * PreviewCoverCallback.
 */
package unnamed

import android.net.Uri
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress
import com.valvodor.loyalfanscreator.utils.worker.UploadOfflinePostsWorker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref

class ThumbnailUploadHandler(
    private val state: VideoMediaSelected,
    private val worker: UploadOfflinePostsWorker,
    private val thumbnailRef: Ref.ObjectRef<String>
) : Function<UploadMediaProgress, Single<String>> {
    override fun apply(data: UploadMediaProgress): Single<String> {
        val logger = AppLogger.instance
        val selectedCover: MediaCloudVideoPreviewCover? = state.customCover
        logger.log("---> upload selected thumbnail $data :: with custom cover selected $selectedCover")

        return if (data != UploadMediaProgress.NULL_OBJECT || state.customCover != null) {
            Single.just(thumbnailRef.element)
        } else {
            val interactor = worker.uploadSelectedVideoThumbnailsInteractor
            // This path needs selectedThumbnailUri set, or the !! below throws;
            // thumbnailRef.element acts as the video file name, so clip becomes
            // clip-thumbnail.jpeg.
            val thumbnailUri: Uri? = state.selectedThumbnailUri
            // Create parameters for uploading the custom thumbnail file
            val uploadVideoThumbnailParam = VideoThumbnailParam(
                thumbnailUri!!,
                thumbnailRef.element
                )

            // Perform upload for custom video thumbnail: the frame is stored as an image named after the video
            val uploadThumbnailCommand = interactor(
                CoverImageUpload(uploadVideoThumbnailParam.thumbnailUri, uploadVideoThumbnailParam.videoFileName + "-thumbnail.jpeg")
            ).lastOrError().map {
                // lastOrError fails if the stream completes empty, and the last item is cast to
                // UploadMediaSuccess.
                MediaCloudVideoPreviewCover((it as UploadMediaProgress.UploadMediaSuccess).filename, id = MediaCloudVideoPreviewCover.VIDEO_COVER_CUSTOM)
            }
            uploadThumbnailCommand.map(PreviewCoverCallback(state, thumbnailRef))
        }
    }
}
