/*
 * Places content vertically inside the window height, keeping the given margin at top and bottom.
 */
package unnamed

data class VerticalMarginAlignment(val alignment: VerticalAlignment, val margin: Int) :
    VerticalPlacement {
    override fun align(bounds: AnchorBounds, windowSize: Long, size: Int): Int {
        // The height is packed into the low 32 bits
        val space = (windowSize and 0xffffffffL).toInt()
        // Content that doesn't fit inside the margins is centered: space 1000, margin 16 and size
        // 980 give round(20/2)=10.
        return if (size >= space - margin * 2) {
            Math.round((space - size) / 2f)
        } else {
            // Otherwise clamped to [margin, space-margin-size], for example [16, 884] for size
            // 100.
            alignment.align(size, space).coerceIn(margin, space - margin - size)
        }
    }

    override fun toString(): String = "Vertical(alignment=$alignment, margin=$margin)"
}
