/*
 * Compose layout node that measures its child with the incoming constraints unchanged and reports
 * the child's size as its own. Placement goes to a CaseDispatchFunction.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class ConstrainedScaleNode extends Modifier.Node implements LayoutModifier {
    public boolean clip;
    public float minHeight;
    public float minWidth;

    @Override
    public boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public MeasureResult measure(final MeasureScope layoutModifierScope, final Measurable measurable, final long constraints) {
        final Placeable placeable = measurable.measure(constraints);
        // The node itself is passed, so clip, minWidth and minHeight are read when placement runs,
        // not during measure.
        return MeasureScope.layout(layoutModifierScope, placeable.width, placeable.height, new CaseDispatchFunction(24, this, placeable));
    }
}
