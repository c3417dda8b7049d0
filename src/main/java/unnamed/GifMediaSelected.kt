/*
 * Describes a selected GIF as a MediaItem3, with an optional GIF file name. @Parcelize generates
 * the Parcelable code from the constructor properties, so the object can be passed in Bundles.
 */
package unnamed

import android.net.Uri
import kotlinx.parcelize.Parcelize

/**
 * Model for selected GIF media
 */
@Parcelize
data class GifMediaSelected(
    override val mediaUri: Uri,
    override val uploaded: Boolean,
    override val uploadProgress : Int,
    override val mediaId : String?,
    val gifFileName : String?,
    override val isFromMediaCloud: Boolean
): MediaItem3() {

    /**
     * Includes gifFileName.
     */
    override fun toString(): String {
        // Lists all six constructor properties in the order they are declared.
        return "GifMediaSelected(mediaUri=$mediaUri, uploaded=$uploaded, uploadProgress=$uploadProgress, mediaId=$mediaId, gifFileName=$gifFileName, isFromMediaCloud=$isFromMediaCloud)"
    }
}
