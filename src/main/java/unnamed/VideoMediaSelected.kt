/*
 * Holds a selected video entry with its upload state, cover, thumbnail and trailer data, and
 * writes it to a Parcel field by field. The write order defines the layout that CREATOR has to
 * read back in the same order. Adding or reordering a field therefore means changing both sides.
 */
package unnamed

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import com.valvodor.loyalfanscreator.postlib.model.body.VideoPost

data class VideoMediaSelected(
    override val mediaUri: Uri,
    override val uploaded: Boolean,
    override val uploadProgress: Int,
    override val mediaId: String? = null,
    val videoDuration: Double?,
    val videoFileName: String? = null,
    val customCoverUri: Uri? = null,
    var customCover: MediaCloudVideoPreviewCover? = null,
    val selectedThumbnailUri: Uri? = null,
    var generatedCovers: List<MediaCloudVideoPreviewCover>? = null,
    val trailerUri: Uri? = null,
    var trailerFileName: VideoPost? = null,
    override val isFromMediaCloud: Boolean = false,
    val isFromRecordedVideos: Boolean = false,
    val processing: Boolean = false
) : MediaEntry(), Parcelable {
    /**
     * No file descriptors are written, so this returns 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(mediaUri, flags)
        // Booleans are written as ints, 1 for true and 0 for false.
        dest.writeInt(if (uploaded) 1 else 0)
        dest.writeInt(uploadProgress)
        dest.writeString(mediaId)
        // The nullable Double gets a presence marker. null writes a lone 0, and 12.5 writes 1
        // followed by 12.5.
        if (videoDuration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(videoDuration)
        }
        dest.writeString(videoFileName)
        dest.writeParcelable(customCoverUri, flags)
        dest.writeParcelable(customCover, flags)
        dest.writeParcelable(selectedThumbnailUri, flags)
        val covers = generatedCovers
        // null covers write a single 0. Three covers write 1, then 3, then each parcelable. An
        // empty list writes 1 then 0, which keeps it distinct from null.
        if (covers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(covers.size)
            covers.forEach {
                dest.writeParcelable(it, flags)
            }
        }
        dest.writeParcelable(trailerUri, flags)
        dest.writeParcelable(trailerFileName, flags)
        dest.writeInt(if (isFromMediaCloud) 1 else 0)
        dest.writeInt(if (isFromRecordedVideos) 1 else 0)
        dest.writeInt(if (processing) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoMediaSelected> =
            ModelParcelCreator(26) as Parcelable.Creator<VideoMediaSelected>
    }
}
