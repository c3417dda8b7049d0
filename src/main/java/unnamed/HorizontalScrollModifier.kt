/*
 * A layout modifier that measures its child, widening the width bounds when the child's intrinsic
 * width reaches the maximum, then reports a width capped at the incoming maximum and hands
 * placement to PlaceCallback. equals, hashCode and toString cover all four constructor values, so
 * instances built from equal scroller state, cursor offset, transformed text and layout provider
 * compare equal.
 */
package unnamed

class HorizontalScrollModifier(
    val scrollerPosition: TextScrollerState,
    val cursorOffset: Int,
    val transformedText: TransformedTextValue,
    val textLayoutResultProvider: () -> Any?
) : ResourceFactory {
    override fun create(measureScope: MeasuringScope, measurable: MeasurableNode, constraintsValue: Long): LayoutResult {
        var constraints = constraintsValue

        // The child's max intrinsic width at the incoming max height is compared with the max
        // width. For example, an intrinsic width of 500 against a max width of 300 switches to the
        // unbounded-width constraints.
        val childCanOccupyInfiniteMaxHeight = measurable.maxIntrinsicWidth(Constraints2.maxHeight(constraintsValue)) >= Constraints2.maxWidth(constraintsValue
        )
        if (childCanOccupyInfiniteMaxHeight) {
            // let the child measure with an unbounded width
            constraints = Constraints2.copy(constraints, 0, Int.MAX_VALUE, 0, 0, 13)
        }

        val placeable = measurable.measure(constraints)
        // The reported width never exceeds the original max width: a 500-wide placeable under a
        // max width of 300 reports 300, while the full placeable is still passed to PlaceCallback.
        val width = minOf(placeable.width, Constraints2.maxWidth(constraintsValue))
        val height = placeable.height
        return MeasuringScope.layout(measureScope, width, height, PlaceCallback(this, measureScope, placeable, width, 2))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalScrollModifier) return false

        if (scrollerPosition != other.scrollerPosition) return false
        if (cursorOffset != other.cursorOffset) return false
        if (transformedText != other.transformedText) return false
        if (textLayoutResultProvider != other.textLayoutResultProvider) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scrollerPosition.hashCode()
        result = 31 * result + cursorOffset
        result = 31 * result + transformedText.hashCode()
        result = 31 * result + textLayoutResultProvider.hashCode()
        return result
    }

    override fun toString(): String {
        return "HorizontalScrollLayoutModifier(scrollerPosition=$scrollerPosition, cursorOffset=$cursorOffset, transformedText=$transformedText, textLayoutResultProvider=$textLayoutResultProvider)"
    }
}
