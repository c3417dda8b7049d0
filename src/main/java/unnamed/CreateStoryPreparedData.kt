package unnamed

import android.graphics.Bitmap

/**
 * Only bitmap is required. Both overlays may be null.
 */
data class CreateStoryPreparedData(
    val bitmap: Bitmap,
    val stickers: List<StoryStickerItem>,
    val overlayBitmap: Bitmap?,
    val gradientOverlay: CreateStoryPreparedOverlay?
)
