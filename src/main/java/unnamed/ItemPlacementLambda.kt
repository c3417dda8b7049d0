/*
 * Places up to nine measured items inside a totalWidth by totalHeight area. When sizeRef holds a
 * label item, the label's position blends two offsets by verticalBias, and leading, content,
 * secondary and trailing sit one row below it. Without a label, those middle items each take their
 * vertical offset from LayoutState.crossOffset, using a padding derived from spacingSpec. In both
 * cases top goes first at the origin, start and end are centred in the height left above bottom,
 * and bottom sits at that height.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class ItemPlacementLambda(
    @JvmField val sizeRef: Ref.ObjectRef<Any?>,
    @JvmField val layoutState: LayoutState,
    @JvmField val width: Int,
    @JvmField val spacing: Int,
    @JvmField val measureScope: MeasureContext,
    @JvmField val totalWidth: Int,
    @JvmField val totalHeight: Int,
    @JvmField val contentPlaceable: MeasuredItem,
    @JvmField val secondaryPlaceable: MeasuredItem?,
    @JvmField val startPlaceable: MeasuredItem?,
    @JvmField val endPlaceable: MeasuredItem?,
    @JvmField val leadingPlaceable: MeasuredItem?,
    @JvmField val trailingPlaceable: MeasuredItem?,
    @JvmField val topPlaceable: MeasuredItem,
    @JvmField val bottomPlaceable: MeasuredItem?,
    @JvmField val verticalBias: Float
) : Function1<PlaceableScope, Unit> {
    override fun invoke(scope: PlaceableScope) {
        val sized = sizeRef.element
        val state = layoutState
        val measure = measureScope
        val fullWidth = totalWidth
        val fullHeight = totalHeight
        val content = contentPlaceable
        val secondary = secondaryPlaceable
        val start = startPlaceable
        val end = endPlaceable
        val leading = leadingPlaceable
        val trailing = trailingPlaceable
        val top = topPlaceable
        val bottom = bottomPlaceable
        // A non-null element means a label was measured; it is read again as label below and must
        // be a MeasuredItem, or the casts throw ClassCastException.
        if (sized != null) {
            val centered = state.centered
            val gap = spacing
            val round: Int
            // When centred, this is half of what is left of width after the label's height,
            // rounded; for example width 56 and label height 16 give 20. Otherwise it is the
            // arrangement value in pixels plus spacing.
            if (centered) {
                val sizedHeight = (sized as MeasuredItem).height
                round = Math.round((width - sizedHeight) / 2.0f * 1.0f)
            } else {
                round = measure.roundToPx(state.arrangement) + gap
            }
            val label = sizeRef.element as MeasuredItem
            // The y offset shared by the middle items is the label height plus spacing; for
            // example height 16 and spacing 4 give 20.
            val belowLabel = label.height + gap
            val layoutDirection = measure.layoutDirection
            val alignmentSource = state.alignment
            PlaceableScope.place(scope, top, 0, 0)
            // This is the height above the bottom item, or the full height when bottom is null;
            // for example totalHeight 100 and bottom height 20 give 80.
            val availableHeight = fullHeight - (bottom?.height ?: 0)
            if (start != null) {
                // Centres start in the available height, rounding the half; with 80 available and
                // a 24-pixel start, the offset is (80 - 24) / 2 = 28.
                PlaceableScope.placeRelative(scope, start, 0, Math.round((availableHeight - start.height) / 2.0f * 1.0f))
            }
            val bias = verticalBias
            // The label's y offset comes from LayoutMath.lerp of round and spacing, with
            // verticalBias as the middle argument.
            val labelTop = LayoutMath.lerp(round, bias, gap)
            // The width that shifts the label is start's in left-to-right layouts and end's
            // otherwise; a missing item counts as 0.
            val startInset = if (layoutDirection == LayoutDir.Ltr) {
                start?.width ?: 0
            } else {
                end?.width ?: 0
            }
            // One candidate x for the label: the alignment's horizontal part applied to the label
            // width within the space between start and end, plus startInset.
            val collapsedX = alignmentSource.horizontal.align(label.width, fullWidth - (start?.width ?: 0) - (end?.width ?: 0), layoutDirection) + startInset
            val resolved = AlignmentProvider.alignmentOf(alignmentSource)
            val labelWidth = label.width
            val innerWidth = fullWidth - (start?.width ?: 0) - (end?.width ?: 0)
            // The final x blends collapsedX with the CrossAlignment position, both measured in the
            // same inner width and shifted by the same inset. The resolved alignment must be a
            // CrossAlignment, or the cast throws.
            PlaceableScope.place(scope, label, LayoutMath.lerp(collapsedX, bias, (resolved as CrossAlignment).align(labelWidth, innerWidth, layoutDirection) + startInset), labelTop)
            if (leading != null) {
                // Leading sits immediately after start, on the row below the label.
                PlaceableScope.placeRelative(scope, leading, start?.width ?: 0, belowLabel)
            }
            // Content and secondary share this x, which is after start and leading; for example
            // start 48 and no leading give 48.
            val contentX = (start?.width ?: 0) + (leading?.width ?: 0)
            PlaceableScope.placeRelative(scope, content, contentX, belowLabel)
            if (secondary != null) {
                PlaceableScope.placeRelative(scope, secondary, contentX, belowLabel)
            }
            if (trailing != null) {
                // Right-aligned against end; for example fullWidth 300, end 48 and trailing 24
                // give x 228.
                PlaceableScope.placeRelative(scope, trailing, fullWidth - (end?.width ?: 0) - trailing.width, belowLabel)
            }
            if (end != null) {
                // End is placed against the right edge and centred vertically in the same way as
                // start.
                PlaceableScope.placeRelative(scope, end, fullWidth - end.width, Math.round((availableHeight - end.height) / 2.0f * 1.0f))
            }
            if (bottom != null) {
                // Bottom starts where availableHeight ends, filling the strip subtracted from the
                // full height.
                PlaceableScope.placeRelative(scope, bottom, 0, availableHeight)
            }
        } else {
            // In the no-label case, top is placed via placeWithLayer at 0L, and the middle items
            // get per-item vertical offsets instead of one shared row.
            val density = measure.density
            PlaceableScope.placeWithLayer(scope, top, 0L)
            val availableHeight = fullHeight - (bottom?.height ?: 0)
            // The padding in pixels is spacingSpec's dp value times density, rounded by
            // DimensionUtils; for example 8 dp at density 2.0 gives 16.
            val paddingPx = DimensionUtils.round(state.spacingSpec.dpValue() * density)
            if (start != null) {
                PlaceableScope.placeRelative(scope, start, 0, Math.round((availableHeight - start.height) / 2.0f * 1.0f))
            }
            if (leading != null) {
                // crossOffset gets the available height, the padding and the item itself, so items
                // of different heights can get different offsets.
                PlaceableScope.placeRelative(scope, leading, start?.width ?: 0, LayoutState.crossOffset(state, availableHeight, paddingPx, leading))
            }
            val contentX = (start?.width ?: 0) + (leading?.width ?: 0)
            PlaceableScope.placeRelative(scope, content, contentX, LayoutState.crossOffset(state, availableHeight, paddingPx, content))
            if (secondary != null) {
                PlaceableScope.placeRelative(scope, secondary, contentX, LayoutState.crossOffset(state, availableHeight, paddingPx, secondary))
            }
            if (trailing != null) {
                PlaceableScope.placeRelative(scope, trailing, fullWidth - (end?.width ?: 0) - trailing.width, LayoutState.crossOffset(state, availableHeight, paddingPx, trailing))
            }
            if (end != null) {
                PlaceableScope.placeRelative(scope, end, fullWidth - end.width, Math.round((availableHeight - end.height) / 2.0f * 1.0f))
            }
            if (bottom != null) {
                PlaceableScope.placeRelative(scope, bottom, 0, availableHeight)
            }
        }
    }
}
