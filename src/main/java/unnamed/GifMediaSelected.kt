package unnamed

import android.net.Uri
import kotlinx.parcelize.Parcelize

/**
 * Model for selected GIF media
 */
@Parcelize
data class GifMediaSelected(
    private val uri: Uri,
    private val uploaded: Boolean,
    private val uploadProgress : Int,
    private val mediaId : String?,
    private val gifFileName : String?,
    private val fromMediaCloud: Boolean
): MediaItem3() {
    /**
     * Nullable, so callers must handle a missing id.
     */
    override fun getMediaId() = mediaId

    override fun getUri(): Uri = uri
    override fun getUploadProgress(): Int = uploadProgress
    override fun isUploaded(): Boolean = uploaded
    override fun isFromMediaCloud(): Boolean = fromMediaCloud

    /**
     * Includes gifFileName, which has no accessor here. The uri field is labelled mediaUri.
     */
    override fun toString(): String {
        return "GifMediaSelected(mediaUri=$uri, uploaded=$uploaded, uploadProgress=$uploadProgress, mediaId=$mediaId, gifFileName=$gifFileName, isFromMediaCloud=$fromMediaCloud)"
    }
}
