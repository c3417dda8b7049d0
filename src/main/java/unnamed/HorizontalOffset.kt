/*
 * Computes a menu's horizontal position as the anchor's left edge, plus the anchor alignment
 * applied across the anchor width, minus the menu alignment applied across the menu width.
 * Equality and hashing depend on both alignments.
 */
package unnamed

class HorizontalOffset(
    val menuAlignment: HorizontalBias,
    val anchorAlignment: HorizontalBias
) : MenuHorizontalPosition {
    override fun measureOffset(
        anchorBounds: Density3,
        windowSize: Long,
        menuOffset: Int,
        layoutDirection: mw4
    ): Int {
        val anchor = anchorAlignment.align(0, anchorBounds.width(), layoutDirection)
        // For example, if align returns half its span, an anchor at left 100 and 200 wide with a
        // menu 80 wide gives 100 + 100 - 40 = 160.
        val menu = -menuAlignment.align(0, menuOffset, layoutDirection)
        return anchorBounds.left + anchor + menu
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalOffset) return false

        return menuAlignment == other.menuAlignment &&
            anchorAlignment == other.anchorAlignment
    }

    override fun hashCode(): Int {
        val result = HashUtils.mix(menuAlignment.bias.hashCode() * 31, anchorAlignment.bias, 31)
        return 0.hashCode() + result
    }

    override fun toString(): String =
        "Horizontal(menuAlignment=$menuAlignment, anchorAlignment=$anchorAlignment, offset=0)"
}
