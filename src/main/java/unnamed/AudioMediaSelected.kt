/*
 * Holds an audio item picked for a post and flattens it into a Parcel: its source URI, its upload,
 * progress and processing state, an optional preview and cover that each have their own URI and
 * state, the duration, the earlier preview and cover URIs, and the user name. writeToParcel writes
 * every field in a fixed order. The CREATOR built by ModelParcelCreator(23) has to read them back
 * in that same order.
 */
package unnamed

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.postlib.model.body.AudioPost

 data class AudioMediaSelected(
     override val mediaUri: Uri,
     override val uploaded: Boolean = false,
     override val uploadProgress: Int = 0,
     override val mediaId: String? = null,
     val profileImageUrl: String? = null,
     val audioFileName: String? = null,
     val audioMimeType: String? = null,
     override val isFromMediaCloud: Boolean = false,
     val processing: Boolean = false,
     val audioPreviewUri: Uri? = null,
     val audioPreview: AudioPost? = null,
     val audioPreviewUploaded: Boolean = false,
     val audioPreviewProcessing: Boolean = false,
     val audioCoverUri: Uri? = null,
     val audioCover: AudioPost? = null,
     val audioDuration: Int? = null,
     val audioPrevPreviewUri: Uri? = null,
     val audioPrevCoverUri: Uri? = null,
     val isPostChanged: Boolean = false,
     val userName: String = ""
) : MediaItem3() {

    /**
     * Returns 0, so no contents are flagged as needing special handling, such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<AudioMediaSelected> =
            ModelParcelCreator(23) as Parcelable.Creator<AudioMediaSelected>
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = dest.run {
        writeParcelable(mediaUri, flags)
        // Each Boolean goes out as an Int, 1 for true and 0 for false, so the reader must compare
        // it against 1 or 0.
        writeInt(if (uploaded) 1 else 0)
        writeInt(uploadProgress)
        writeString(mediaId)
        writeString(profileImageUrl)
        writeString(audioFileName)
        writeString(audioMimeType)
        writeInt(if (isFromMediaCloud) 1 else 0)
        writeInt(if (processing) 1 else 0)
        writeParcelable(audioPreviewUri, flags)
        writeParcelable(audioPreview, flags)
        writeInt(if (audioPreviewUploaded) 1 else 0)
        writeInt(if (audioPreviewProcessing) 1 else 0)
        writeParcelable(audioCoverUri, flags)
        writeParcelable(audioCover, flags)
        // The nullable duration is written as a presence flag and then the value: null gives the
        // single int 0, and 180 gives 1 followed by 180.
        if (audioDuration == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(audioDuration)
        }
        writeParcelable(audioPrevPreviewUri, flags)
        writeParcelable(audioPrevCoverUri, flags)
        writeInt(if (isPostChanged) 1 else 0)
        writeString(userName)
        // This makes the run block yield Unit, which matches writeToParcel's return type.
        Unit
    }
}
