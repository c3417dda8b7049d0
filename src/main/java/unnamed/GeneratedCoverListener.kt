/*
 * Runs on the list of generated video preview covers and stores a copy of it on the media item.
 * When the item has a local custom cover URI but no custom cover from the media cloud, it uploads
 * that file under a random name and maps the final upload progress through ThumbnailCallback.
 * Otherwise it emits UploadMediaProgress.NULL_OBJECT at once.
 */
package unnamed

import android.net.Uri
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress
import com.valvodor.loyalfanscreator.utils.worker.UploadOfflinePostsWorker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.util.UUID
import kotlin.jvm.internal.Ref

class GeneratedCoverListener(
    val mediaItem: VideoMediaItem,
    val worker: UploadOfflinePostsWorker,
    val coverName: Ref.ObjectRef<String?>
) : Function<List<MediaCloudVideoPreviewCover>, Single<UploadMediaProgress>> {
    override fun apply(covers: List<MediaCloudVideoPreviewCover>): Single<UploadMediaProgress> {
        val list: ArrayList<MediaCloudVideoPreviewCover> = ArrayList(covers)
        mediaItem.generatedCovers = list
        val coverPath: Uri? = mediaItem.customCoverUri

        AppLogger.instance.debug("---> generated covers $coverPath: $covers :: custom cover from media cloud ${mediaItem.customCover != null}")
        return if (coverPath != null && mediaItem.customCover == null) {
            val fileName = "${UUID.randomUUID()}-0.jpeg"
            // The name is written into the shared ref before the upload starts, so the caller can
            // read it from coverName.
            coverName.element = fileName
            // lastOrError keeps only the final progress emission and signals an error if the
            // upload completes without emitting any.
            worker.uploadImageOnAwsInteractor(CoverImageUpload(coverPath, fileName)).lastOrError().map(
                ThumbnailCallback(19, mediaItem, fileName)
            )
        } else {
            Single.just(UploadMediaProgress.NULL_OBJECT)
        }
    }

}
