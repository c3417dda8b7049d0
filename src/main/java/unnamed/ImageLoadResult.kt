/*
 * Carries the outcome of an image load: the source Uri, the decoded bitmap or the error, sample
 * size, rotation and flips. toString prints every field under the name Result.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri

data class ImageLoadResult(
    val uri: Uri,
    val bitmap: Bitmap?,
    val loadSampleSize: Int,
    val degreesRotated: Int,
    val flipHorizontally: Boolean,
    val flipVertically: Boolean,
    val error: Exception?
) {
    override fun toString(): String {
        return "Result(uri=" + uri + ", bitmap=" + bitmap + ", loadSampleSize=" + loadSampleSize +
            ", degreesRotated=" + degreesRotated + ", flipHorizontally=" + flipHorizontally +
            ", flipVertically=" + flipVertically + ", error=" + error + ")"
    }
}
