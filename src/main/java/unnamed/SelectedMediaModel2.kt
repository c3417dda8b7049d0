package unnamed

import android.net.Uri

/**
 * One media item picked for a message: what the media picker hands to the composer and to the
 * media editors (their cover pick takes the first item, and only an "image" becomes a cover).
 * [id] keys the item's processing job in the composer.
 */
data class SelectedMediaModel2(
    @JvmField val id: Int = 0,
    @JvmField val uri: Uri? = null,
    @JvmField val mediaType: String? = null
)
