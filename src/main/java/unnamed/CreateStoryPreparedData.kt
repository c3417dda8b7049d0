/*
 * Holds a story's prepared base bitmap with its stickers and optional overlays.
 */
package unnamed

import android.graphics.Bitmap

data class CreateStoryPreparedData(
    @JvmField val bitmap: Bitmap,
    @JvmField val stickers: List<PreparedSticker>,
    @JvmField val overlayBitmap: Bitmap?,
    @JvmField val gradientOverlay: CreateStoryPreparedOverlay?
)
