/*
 * Holds a video's Uri and file name as one value.
 */
package unnamed

import android.net.Uri

data class Param(
    val videoUri: Uri,
    val videoFileName: String
)
