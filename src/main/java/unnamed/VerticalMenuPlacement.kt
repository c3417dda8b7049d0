/*
 * Computes a menu's top position from an anchor's bounds and two vertical alignments. Equality and
 * hashing depend on both alignments.
 */
package unnamed

/**
 * Places a menu vertically: the anchor is aligned by `anchorAlignment` and the menu is moved back by its own `menuAlignment`.
 */
class VerticalMenuPlacement(
    @JvmField val menuAlignment: VerticalAlignment,
    @JvmField val anchorAlignment: VerticalAlignment,
) : VerticalMenuPositioner {

    override fun position(
        anchorBounds: IntBounds,
        windowSize: Long,
        menuHeight: Int
    ): Int {
        // Aligns within the anchor's height, then subtracts the menu's own alignment within its
        // height. For example, if align returns 20 for the anchor and 10 for the menu, a top of
        // 100 gives 110.
        val anchor = anchorAlignment.align(0, anchorBounds.height)
        val popup = -(menuAlignment.align(0, menuHeight))

        return anchorBounds.top + anchor + popup
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerticalMenuPlacement) return false

        if (menuAlignment != other.menuAlignment) return false
        if (anchorAlignment != other.anchorAlignment) return false

        return true
    }

    /**
     * Hashes the bias of each alignment plus a constant zero term, matching the offset=0 that
     * toString shows.
     */
    override fun hashCode(): Int {
        var result = menuAlignment.bias.hashCode()
        result = 31 * result + anchorAlignment.bias.hashCode()
        result = 31 * result + 0.hashCode()
        return result
    }

    override fun toString(): String {
        return "Vertical(menuAlignment=$menuAlignment, anchorAlignment=$anchorAlignment, offset=0)"
    }
}
