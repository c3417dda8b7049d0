/*
 * Wraps one Bitmap; toString labels it Param.
 */
package unnamed

import android.graphics.Bitmap

data class BitmapParam(
    val bitmap: Bitmap
) {
    override fun toString(): String = "Param(bitmap=$bitmap)"
}
