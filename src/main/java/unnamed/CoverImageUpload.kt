package unnamed

import android.net.Uri

/** A video's cover image to store ([uri]) under the name [fileName]. */
data class CoverImageUpload(val uri: Uri, val fileName: String)
