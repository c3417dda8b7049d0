package unnamed

import android.graphics.Bitmap
import android.net.Uri

/** Internal data class to hold bitmap loading result */
internal data class BitmapLoadResult(
    val bitmap: Bitmap?,
    val uri: Uri?,
    val error: Exception?,
    val sampleSize: Int
) {
    /**
     * The printed name is "Result", not the class name.
     */
    override fun toString(): String =
        "Result(bitmap=$bitmap, uri=$uri, error=$error, sampleSize=$sampleSize)"
}
