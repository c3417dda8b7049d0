/*
 * Works out where a selection's start handle sits and reports it to the manager's listener. The
 * selection start is mapped through the offset mapping, and that character's box is taken from the
 * layout. The box's top-left corner is transformed by the text layout coordinates, then sent on
 * with the box's width and height.
 */
package unnamed

internal object TextSelectionHelper {
    fun updateSelectionHandle(
        selection: ValueGroup,
        handle: SelectionStyle,
        layoutResult: AxisRange,
        textLayoutCoordinates: AnchorNode2,
        manager: ObserverSlot,
        isStartHandle: Boolean,
        offsetMapping: OffsetTextMapping
    ) {
        // When isStartHandle is false, the call does nothing.
        if (isStartHandle) {
            val transformedSelectionStart =
                offsetMapping.transformedOffset(selection.selection.min)

            // An offset at or past the text length uses the previous character's box: start 5 in a
            // 5-character text uses character 4.
            val handleBoundingBox = if (transformedSelectionStart < layoutResult.layout.text.length) {
                layoutResult.rangeAt(transformedSelectionStart)
            } else if (transformedSelectionStart != 0) {
                // Showing cursor handle at the end of the text
                layoutResult.rangeAt(transformedSelectionStart - 1)
            } else {
                // when the text is empty
                val defaultSize = defaultTextSize(handle.textStyle, handle.density, handle.fontResolver)
                // The low 32 bits of the packed default size give the height, converted as an
                // integer value rather than as float bits.
                Bounds(0f, 0f, 1f, (defaultSize and 0xffffffffL).toInt().toFloat())
            }

            // Points and sizes are packed as two floats in one Long: the first in the high bits.
            val left = handleBoundingBox.left
            val top = handleBoundingBox.top
            val start = textLayoutCoordinates.transformPoint(
                (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
            )
            val startX = Float.fromBits((start shr 32).toInt())
            val startY = Float.fromBits((start and 0xffffffffL).toInt())
            val width = handleBoundingBox.right - left
            val height = handleBoundingBox.bottom - top
            val rect = FloatPointFactory.fromValues(
                start = (startX.toRawBits().toLong() shl 32) or (startY.toRawBits().toLong() and 0xffffffffL),
                size = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
            )
            // Only the currently active session is notified.
            if (manager.sessionRef.current.get() == manager) {
                // The listener gets the transformed corner together with the unchanged box size.
                manager.listener.onHandleMoved(rect)
            }
        }
    }
}
