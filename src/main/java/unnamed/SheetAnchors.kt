/*
 * Maps anchor keys to float positions and answers queries for the nearest anchor, the lowest
 * position and the position of a key, giving null or NaN when the map has no entry to use.
 */
package unnamed

import kotlin.math.abs

class SheetAnchors(val anchors: Map<Any, Float>) {
    fun closestAnchor(position: Float): Any? {
        return anchors.entries.minByOrNull { abs(position - it.value) }?.key
    }

    /**
     * Only anchors on the searched side count; the others score infinity. With anchors A=0 and
     * B=100 at position 40, upwards gives B and downwards gives A. If every anchor scores
     * infinity, the first entry is returned.
     */
    fun closestAnchor(position: Float, searchUpwards: Boolean): Any? {
        return anchors.entries.minByOrNull { (_, anchorPosition) ->
            val delta = if (searchUpwards) anchorPosition - position else position - anchorPosition
            if (delta < 0) Float.POSITIVE_INFINITY else delta
        }?.key
    }

    val minPosition: Float get() = anchors.values.minOrNull() ?: Float.NaN

    fun positionOf(value: Any?): Float = anchors[value] ?: Float.NaN

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SheetAnchors) return false

        return anchors == other.anchors
    }

    override fun hashCode(): Int {
        return 31 * anchors.hashCode()
    }

    override fun toString() = "MapDraggableAnchors($anchors)"
}
