/*
 * Drives a bottom sheet's draggable offset from nested-scroll and fling events along one
 * orientation. Pre-scroll takes only negative deltas from source 1, while post-scroll takes any
 * delta left over from source 1. Both write the new offset and report the actual change as a
 * packed offset. Pre-fling passes negative velocity to onDelta while the offset is above the
 * lowest anchor, and post-fling passes all remaining velocity on.
 */
package unnamed

class NestedScrollHandler(
    val sheetState: BottomSheetState,
    val onDelta: (Float) -> Unit,
    val orientation: Orientation
) : NestedScrollCallbacks {

    // Scroll offsets pack x into the high 32 bits and y into the low 32 bits
    private fun Long.toScrollFloat(): Float {
        return Float.fromBits(
            (if (orientation == Orientation.Horizontal) this shr 32 else this and 0xffffffffL).toInt()
        )
    }

    private fun Long.toFlingFloat(): Float {
        return if (orientation == Orientation.Horizontal) {
            IdValue.getX(this)
        } else {
            IdValue.getY(this)
        }
    }

    /**
     * Puts the delta in this orientation's slot and zero in the other; for example, vertical 5f
     * gives zero bits in the high word and 5f's raw bits in the low word.
     */
    fun Float.toOffset(): Long {
        val x = if (orientation == Orientation.Horizontal) this else 0f
        val y = if (orientation == Orientation.Vertical) this else 0f
        return (y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32)
    }

    override fun onPreScroll(source: Int, available: Long): Long {
        val value = available.toScrollFloat()
        return if (value < 0 && source == 1) {
            val newValue = sheetState.draggableState.getNewOffset(value)
            val offsetState = sheetState.draggableState.offsetState as MutableFloatHolder
            // A NaN stored offset counts as 0, so the reported consumption is then the whole new
            // offset.
            val oldOffset = offsetState.getFloatValue().takeIf { !it.isNaN() } ?: 0f
            offsetState.setFloatValue(newValue)

            (newValue - oldOffset).toOffset()
        } else {
            0L
        }
    }

    override fun onPostScroll(source: Int, consumed: Long, available: Long): Long {
        return if (source == 1) {
            // Unlike pre-scroll, any sign is taken here, since this only sees what the child left
            // unconsumed.
            val newValue = sheetState.draggableState.getNewOffset(available.toScrollFloat())
            val offsetState = sheetState.draggableState.offsetState as MutableFloatHolder
            val oldOffset = offsetState.getFloatValue().takeIf { !it.isNaN() } ?: 0f
            offsetState.setFloatValue(newValue)

            (newValue - oldOffset).toOffset()
        } else {
            0L
        }
    }

    override suspend fun onPreFling(available: Long): IdValue {
        val toFling = available.toFlingFloat()
        val offset = sheetState.draggableState.getOffset()
        val minAnchor = sheetState.draggableState.getAnchors().minAnchor()
        // Claims the whole fling only when moving toward smaller offsets while the sheet is still
        // above its lowest anchor; otherwise reports nothing consumed.
        return if (toFling < 0 && offset > minAnchor) {
            onDelta(toFling)
            IdValue(available)
        } else {
            IdValue(0L)
        }
    }

    override suspend fun onPostFling(consumed: Long, available: Long): IdValue {
        onDelta(available.toFlingFloat())
        return IdValue(available)
    }
}
