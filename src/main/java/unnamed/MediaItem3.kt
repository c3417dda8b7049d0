package unnamed

import android.net.Uri
import android.os.Parcelable

/**
 * A media file picked for a new post (image, video, audio or gif) and its upload state.
 */
abstract class MediaItem3 : Parcelable {
    abstract val mediaUri: Uri
    abstract val uploaded: Boolean
    abstract val uploadProgress: Int
    abstract val mediaId: String?
    abstract val isFromMediaCloud: Boolean

    /** The post can be sent only when every picked file has finished uploading. */
    fun isFinished(): Boolean = uploaded

    fun isImage(): Boolean = this is ImageMediaSelected
}
