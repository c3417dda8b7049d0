/*
 * Resolves a media item's size and items by trying the item itself, then primary, then fallback,
 * and derives a display scale from that size and the scale mode.
 */
package unnamed

val lazyDefault = lazy(LazyThreadSafetyMode.NONE) { null }

fun MediaItem.getScale(): Float {
    val availableWidth = getSize()

    return when (scaleMode) {
        MediaScaleMode.Default -> 1f
        // For example, a size of 6 gives 1, and a size of 7 or more gives .3334.
        CropScaleMode.Crop -> if (availableWidth < 7f) 1f else .3334f
        else -> {
            ErrorReporter.report()
            0f
        }
    }
}

// NaN marks an unset size; falls back to primary, then fallback
fun MediaItem.getSize(): Float {
    var size = sizeCompat
    if (size.isNaN()) {
        size = primary.sizeCompat
    }
    return if (!size.isNaN()) size else fallback.sizeCompat
}

fun MediaItem.getItems(): List<*> {
    return itemsCompat.ifEmpty {
        primary.itemsCompat.ifEmpty {
            fallback.itemsCompat.ifEmpty {
                emptyList<Nothing>()
            }
        }
    }
}
