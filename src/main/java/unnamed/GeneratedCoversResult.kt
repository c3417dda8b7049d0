/*
 * Carries generated cover bitmaps, each paired with an optional string.
 */
package unnamed

import android.graphics.Bitmap

data class GeneratedCoversResult(
	 val generatedCovers: List<Pair<Bitmap,String?>>
) {
    override fun toString(): String = "Result(generatedCovers=$generatedCovers)"
}
