/*
 * Records where one paragraph sits within a larger text: its character and line index ranges and
 * its vertical top and bottom. It converts offsets, packed ranges and bounds between global and
 * paragraph-local coordinates.
 */
package unnamed

class ParagraphInfo(
    val paragraph: Paragraph,
    val startIndex: Int,
    val endIndex: Int,
    val startLineIndex: Int,
    val endLineIndex: Int,
    val top: Float,
    val bottom: Float,
) {
    /**
     * A packed range holds its start in the high 32 bits and its end in the low 32 bits. Both are
     * shifted by startIndex, so with startIndex 10, (3,5) becomes (13,15). When keepEmptyRange is
     * set, a range equal to PackedRange.ZERO is returned unshifted.
     */
    fun b(offset: Long, keepEmptyRange: Boolean): Long {
        if (keepEmptyRange) {
            val zero = PackedRange.ZERO
            if (PackedRange.isEqual(offset, zero)) {
                return zero
            }
        }
        return NodeChainUtils.packRange((offset shr 32).toInt() + startIndex, (offset and 4294967295L).toInt() + startIndex)
    }

    /**
     * Clamps a global offset into the paragraph and makes it local. With start 10 and end 20,
     * offset 25 gives 10 and offset 5 gives 0.
     */
    fun d(offset: Int): Int {
        return offset.coerceIn(startIndex, endIndex) - startIndex
    }

    /**
     * Packs x = 0 into the high 32 bits and top into the low 32 bits, then shifts the bounds down
     * by top; c applies the opposite shift.
     */
    fun a(nt: Bounds): Bounds {
        return nt.translate(0.0f.toRawBits().toLong() shl 32 or (top.toRawBits().toLong() and 4294967295L))
    }

    fun c(nt: Bounds): Bounds {
        val offsetY = -top
        return nt.translate(0.0f.toRawBits().toLong() shl 32 or (offsetY.toRawBits().toLong() and 4294967295L))
    }

    override fun equals(other: Any?): Boolean {
        return (other as? ParagraphInfo)?.let {
            // Floats are compared with compareTo, so NaN equals NaN but 0.0 differs from -0.0.
            // Float.hashCode below treats these cases the same way.
            if (paragraph != other.paragraph ||
                startIndex != other.startIndex ||
                endIndex != other.endIndex ||
                startLineIndex != other.startLineIndex ||
                endLineIndex != other.endLineIndex ||
                top.compareTo(other.top) != 0 ||
                bottom.compareTo(other.bottom) != 0) return false
            return true
        } ?: false
    }

    override fun hashCode(): Int {
        var result = paragraph.hashCode()
        result = result * 31 + startIndex
        result = result * 31 + endIndex
        result = result * 31 + startLineIndex
        result = result * 31 + endLineIndex
        result = result * 31 + top.hashCode()
        result = result * 31 + bottom.hashCode()
        return result
    }

    override fun toString(): String {
        return "ParagraphInfo(paragraph=$paragraph, " +
                "startIndex=$startIndex, " +
                "endIndex=$endIndex, " +
                "startLineIndex=$startLineIndex, " +
                "endLineIndex=$endLineIndex, " +
                "top=$top, " +
                "bottom=$bottom" +
                ')'
    }
}
