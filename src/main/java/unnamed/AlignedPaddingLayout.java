/*
 * Measures a child and, when the node is active and a positive minimum size from a composition
 * local is set, grows the reported width and height to at least that size in pixels. In that case
 * it also publishes two alignment lines holding the offset that centres the child inside the
 * enlarged box. One map is kept on the node and reused across measurements, and CenteredPlacement
 * places the child within the final size.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AlignedPaddingLayout extends ModifierNode implements MarkerInterface, LayoutModifier {
    /**
     * Created on the first enforced measure and then reused; both entries are overwritten on each
     * enforced pass.
     */
    public LinkedHashMap alignmentLines;

    @Override
    public final MeasureResult measure(Density measure, Measurable measurable, long constraints) {
        float minSize = ((Dp) CompositionLocalHelper.getLocal(this, TouchTargetLocals.MIN_SIZE)).value;
        // A negative minimum is clamped to zero, and zero then fails the positive check below, so
        // nothing is enforced.
        if (minSize < 0.0f) {
            minSize = 0.0f;
        }
        Placeable placeable = measurable.measure(constraints);
        boolean enabled = this.active;
        boolean enforce = false;
        if (enabled && !Float.isNaN(minSize) && Float.compare(minSize, 0.0f) > 0) {
            enforce = true;
        }
        // A NaN minimum converts to 0 px instead of being rounded.
        int minSizePx = !Float.isNaN(minSize) ? measure.roundToPx(minSize) : 0;
        int width = placeable.width;
        if (enforce) {
            width = Math.max(width, minSizePx);
        }
        int height = placeable.height;
        if (enforce) {
            height = Math.max(height, minSizePx);
        }
        if (enforce) {
            LinkedHashMap map = this.alignmentLines;
            if (map == null) {
                map = new LinkedHashMap(2);
                this.alignmentLines = map;
            }
            HorizontalOffsetLine horizontalLine = TouchTargetLocals.HORIZONTAL_OFFSET;
            // Half the growth, rounded; e.g. minSizePx 48 and child width 30 give 9, while a child
            // wider than the minimum gives a negative value that is stored as 0.
            int round = Math.round((minSizePx - placeable.width) / 2.0f);
            map.put(horizontalLine, round < 0 ? 0 : round);
            VerticalOffsetLine verticalLine = TouchTargetLocals.VERTICAL_OFFSET;
            int round2 = Math.round((minSizePx - placeable.height) / 2.0f);
            map.put(verticalLine, round2 < 0 ? 0 : round2);
        }
        // When nothing is enforced, the empty default map is passed, so no offset lines are
        // reported.
        Map map2 = enforce ? this.alignmentLines : null;
        if (map2 == null) {
            map2 = MapDefaults.EMPTY;
        }
        return measure.layout(width, height, map2, new CenteredPlacement(width, height, placeable));
    }
}
