package unnamed

/**
 * Finds line boundaries in laid-out text so that navigation can step by line.
 */
class WordBoundaryNavigator(
    variant: Int,
    flag: Boolean
) : AbstractDataHelper(variant, flag) {

    lateinit var layoutResult: LayoutOffset

    /**
     * Returns the start and the exclusive end of the line that follows [offset],
     * or null when there is no such line.
     */
    override fun getRowSizes(offset: Int): IntArray? {

        // An empty text has no lines, and an offset at or past the end has no following line.
        if (text.isEmpty() || offset >= text.length) return null
        val sizes: IntArray? = when {
            // A negative offset starts from the first line instead of failing.
            offset < 0 -> layoutResult.paragraphLayout.getLineForOffset(0)

            else -> layoutResult.paragraphLayout.getLineForOffset(offset).let { row ->
                if (getBoundaryOffset(row, direction = rtlDirection) != offset) {
                    // If the offset is inside a line rather than at its boundary, the next line is
                    // used. With Ltr lines [0,5) and [5,10), offset 3 gives [5,10) and offset 5
                    // also gives [5,10).
                    row.plus(1)
                } else {
                    row
                }
            }
        }.let { rowNo ->
            rowNo.takeIf { it < layoutResult.paragraphLayout.lineCount }?.let { row ->
                fillIndexPair(
                    getBoundaryOffset(row, direction = rtlDirection),
                    getBoundaryOffset(row, direction = ltrDirection).plus(1)
                )
            }
        }

        return sizes
    }

    /**
     * Returns the start and the exclusive end of the line that precedes [offset],
     * or null when there is no such line.
     */
    override fun getRowOffsets(offset: Int): IntArray? {

        if (text.isEmpty() || offset <= 0) return null

        val offsets: IntArray? = when {
            // An offset past the end is clamped to the text length, so the last line is used.
            offset > text.length -> text.length.let { len ->
                layoutResult.paragraphLayout.getLineForOffset(len)
            }

            else -> layoutResult.paragraphLayout.getLineForOffset(offset).let { row ->
                if (getBoundaryOffset(row, direction = ltrDirection) + 1 != offset) {
                    // If the offset is not at the line's exclusive end, the line before is used.
                    // With the same lines, offset 7 gives [0,5) and offset 10 gives [5,10).
                    row.minus(1)
                } else {
                    row
                }
            }
        }.let { rowNo ->
            rowNo.takeIf { it >= 0 }?.let { row ->
                fillIndexPair(
                    getBoundaryOffset(row, direction = rtlDirection),
                    getBoundaryOffset(row, direction = ltrDirection).plus(1)
                )

            }
        }

        return offsets
    }

    /**
     * Returns the line's start offset when [direction] differs from the paragraph
     * direction at that start, otherwise the line's last offset.
     */
    fun getBoundaryOffset(row: Int, direction: ParagraphDirection): Int {
        val lineStart = layoutResult.getLineStart(row)
        // For an Ltr paragraph, Rtl yields the line start and Ltr the last offset. For an Rtl
        // paragraph the roles swap.
        return if (direction != layoutResult.getParagraphDirection(lineStart)) {
            layoutResult.getLineStart(row)
        } else {
            // The line end is exclusive, so minus one gives the last offset inside the line.
            // Callers add one back.
            layoutResult.paragraphLayout.getLineEnd(row, false).minus(1)
        }
    }


    companion object {
        var instance: WordBoundaryNavigator? = null

        val rtlDirection = ParagraphDirection.Rtl
        val ltrDirection = ParagraphDirection.Ltr

    }
}
