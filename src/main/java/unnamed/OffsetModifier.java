/*
 * Measures the child inside constraints shrunk by the pixel-rounded start plus end and top plus
 * bottom offsets. It then reports a size grown back by the same amounts and clamped to the
 * original constraints. Placement is left to the CaseDispatchFunction that holds this node and the
 * placeable.
 */
package unnamed;

public final class OffsetModifier extends ModifierNode implements LayoutModifier {

    public boolean trimFirst;
    public float startOffset;
    public float endOffset;
    public float topOffset;
    public float bottomOffset;

    @Override
    public final ViewModelContract measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        int offset = measureScope.roundToPx(startOffset) + measureScope.roundToPx(endOffset);
        int horizontal = offset;
        int offset2 = measureScope.roundToPx(topOffset) + measureScope.roundToPx(bottomOffset);
        // For example, offsets of 8 and 8 px on a 100 px maximum width give the child at most 84
        // px; a child of 84 then reports 100.
        Measured placeable = measurable.measure(ConstraintsFactory.offset(constraints, -horizontal, -offset2));
        return MeasureScope.layout(measureScope, ConstraintsFactory.constrainWidth(placeable.width + horizontal, constraints), ConstraintsFactory.constrainHeight(placeable.height + offset2, constraints), new CaseDispatchFunction(27, this, placeable));
    }
}
