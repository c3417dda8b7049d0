/*
 * Parcelable list entry for one bundled media item, identified to ListItem by mediaId, carrying
 * the bundle's items as raw parcel values.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class BundleMedia(
    val mediaId: String,
    val mediaType: String,
    val coverUrl: String?,
    val pathToResource: String,
    val duration: String,
    val locked: Boolean?,
    val price: Double?,
    val canDownload: Boolean,
    val mediaIndex: Int,
    val allBundles: List<@RawValue ListItem?>
) : ListItem(mediaId), Parcelable
