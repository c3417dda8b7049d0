/*
 * Parcelable image selection for the MediaItem3 contract, where only the URI and upload progress
 * need values. The other fields default to not uploaded, no ids, and not from the media cloud.
 */
package unnamed

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageMediaSelected(
    override val mediaUri: Uri,
    override val uploaded: Boolean = false,
    override val uploadProgress: Int,
    override val mediaId: String? = null,
    val imageFileName: String? = null,
    override val isFromMediaCloud: Boolean = false
) : MediaItem3(), Parcelable
