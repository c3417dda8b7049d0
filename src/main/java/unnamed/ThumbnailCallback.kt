package unnamed

import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress
import io.reactivex.rxjava3.functions.Function

/**
 * A video cover's upload step (kind 19, the one its callers create): once the cover image is stored,
 * it becomes the video's custom cover; the progress is passed on.
 */
class ThumbnailCallback(
    val kind: Int,
    val mediaItem: VideoMediaItem,
    val fileName: String
) : Function<UploadMediaProgress, UploadMediaProgress> {

    override fun apply(progress: UploadMediaProgress): UploadMediaProgress {
        if (progress is UploadMediaProgress.UploadMediaSuccess) {
            mediaItem.customCover = MediaCloudVideoPreviewCover(
                progress.filename, id = MediaCloudVideoPreviewCover.VIDEO_COVER_CUSTOM
            )
        }
        return progress
    }
}
