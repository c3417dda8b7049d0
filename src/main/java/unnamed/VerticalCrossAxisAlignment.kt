/*
 * Places a child on the cross axis by its vertical bias alone, so layout direction is ignored.
 * align passes 0 and the given size to VerticalBias.align.
 */
package unnamed

/** The [CrossAlignment] implementation for a [VerticalBias]. */
class VerticalCrossAxisAlignment(val vertical: VerticalBias) : CrossAlignment() {
    override fun align(size: Int, layoutDirection: Direction): Int =
        vertical.align(0, size)
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerticalCrossAxisAlignment) return false

        if (vertical != other.vertical) return false

        return true
    }
    override fun hashCode(): Int = vertical.bias.hashCode()

    override fun toString() = "VerticalCrossAxisAlignment(vertical=$vertical)"
}
