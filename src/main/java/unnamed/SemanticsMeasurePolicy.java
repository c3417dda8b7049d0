/*
 * Lays out a scrollable child and publishes scroll semantics. measure gives the child unbounded
 * room along the scroll axis and caps its own size at the incoming maximum. It stores the overflow
 * as the ScrollState maximum and the visible size as its extent, and pulls the offset back within
 * range. bind attaches a provider built from two offset callbacks to the vertical or horizontal
 * scroll property. The intrinsic queries replace the size given along the scroll axis with
 * Integer.MAX_VALUE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class SemanticsMeasurePolicy extends AnchorImpl implements LayoutModifier, Bindable {
    public ScrollState state;
    public boolean isVertical;

    @Override
    public final void bind(LayoutTarget layoutTarget) {
        ViewBinders.validateTarget(layoutTarget);
        ScrollOffsetCallback scrollOffsetCallback = new ScrollOffsetCallback(this, 0);
        ScrollOffsetCallback scrollOffsetCallback2 = new ScrollOffsetCallback(this, 1);
        ScrollOffsetProvider provider = new ScrollOffsetProvider(scrollOffsetCallback, scrollOffsetCallback2);
        if (this.isVertical) {
            SemanticsProperty verticalProperty = SemanticsProperties.verticalScrollProperty;
            PropertyKey verticalKey = ViewBinders.keys[12];
            verticalProperty.set(layoutTarget, provider);
            return;
        }
        SemanticsProperty horizontalProperty = SemanticsProperties.horizontalScrollProperty;
        PropertyKey horizontalKey = ViewBinders.keys[11];
        horizontalProperty.set(layoutTarget, provider);
    }

    @Override
    public final int maxIntrinsicWidth(NodeCoordinator nodeCoordinator, Measurable measurable, int i) {
        // When vertical, the child's width is asked for under unbounded height. When horizontal,
        // the given height is passed through.
        return measurable.maxIntrinsicWidth(this.isVertical ? Integer.MAX_VALUE : i);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j) {
        // checkOrientation runs first and checks the incoming constraints against the scroll
        // orientation.
        ConstraintChecks.checkOrientation(j, this.isVertical ? Orientation.Vertical : Orientation.Horizontal);
        int maxHeight = this.isVertical ? Integer.MAX_VALUE : ConstraintValues.getMaxHeight(j);
        // the child is unbounded along the scroll axis
        Placeable placeable = measurable.measure(ConstraintValues.copy(j, 0, this.isVertical ? ConstraintValues.getMaxWidth(j) : Integer.MAX_VALUE, 0, maxHeight, 5));
        int width = RangesKt.coerceAtMost(placeable.width, ConstraintValues.getMaxWidth(j));
        int height = RangesKt.coerceAtMost(placeable.height, ConstraintValues.getMaxHeight(j));
        // Overflow is how far the child exceeds the visible size. For example, if a vertical child
        // is 1500 tall and the max height is 1000, height becomes 1000 and overflow becomes 500.
        int overflow = placeable.height - height;
        int widthOverflow = placeable.width - width;
        if (!this.isVertical) {
            // For horizontal scrolling, only the width overflow counts.
            overflow = widthOverflow;
        }
        ScrollState scrollState = this.state;
        IntHolder maxHolder = scrollState.maxHolder;
        IntHolder offsetHolder = scrollState.offsetHolder;
        // The maximum is stored before the offset check below, so both describe the same measure
        // pass.
        maxHolder.set(overflow);
        // The offset is read and clamped inside the snapshot that acquireLock returns. exit in
        // finally restores the previous snapshot and observer even if the clamp throws.
        SnapshotHandle snapshot = CoroutineHelpers.acquireLock();
        Function1 observer;
        if (snapshot != null) {
            observer = snapshot.getObserver();
        } else {
            observer = null;
        }
        SnapshotHandle previous = CoroutineHelpers.enter(snapshot);
        try {
            // keep the current offset within the new maximum
            if (offsetHolder.get() > overflow) {
                offsetHolder.set(overflow);
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            CoroutineHelpers.exit(snapshot, previous, observer);
        }
        // The extent records the visible size along the scroll axis only.
        this.state.extentHolder.set(this.isVertical ? height : width);
        // Placement is left to the lambda, which receives the overflow and the measured child.
        return MeasureScope.layout(measureScope, width, height, new CaseDispatchFunction2(this, overflow, placeable, 3));
    }

    @Override
    public final int minIntrinsicHeight(NodeCoordinator nodeCoordinator, Measurable measurable, int i) {
        // When horizontal, the child's height is asked for under unbounded width.
        return measurable.minIntrinsicHeight(this.isVertical ? i : Integer.MAX_VALUE);
    }

    @Override
    public final int minIntrinsicWidth(NodeCoordinator nodeCoordinator, Measurable measurable, int i) {
        return measurable.minIntrinsicWidth(this.isVertical ? Integer.MAX_VALUE : i);
    }

    @Override
    public final int maxIntrinsicHeight(NodeCoordinator nodeCoordinator, Measurable measurable, int i) {
        return measurable.maxIntrinsicHeight(this.isVertical ? i : Integer.MAX_VALUE);
    }
}
