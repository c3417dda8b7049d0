/*
 * Function whose variant chooses between two jobs on a shared CountSource. Variant 0 takes a
 * scroll delta in pixels and turns it into a whole-pixel offset. It clamps that offset between
 * minOffset and maxOffset and updates the direction flags and lastDelta. It then shifts the
 * current layout and any pending layout by the opposite amount. If the shift cannot be applied, it
 * nudges a progress value and forces a remeasure instead. It returns how much of the delta was
 * consumed. The other variant adds the source's pending segment to a TrackBuilder, wrapped in an
 * enter and exit on the current CoroutineLockHolder.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollDeltaHandler implements Function1 {
    public final int variant;
    public final CountSource countSource;

    public ScrollDeltaHandler(CountSource countSource, int i) {
        this.variant = i;
        this.countSource = countSource;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListMeasuredItem applied = null;
        int i = this.variant;
        CountSource countSource = this.countSource;
        switch (i) {
            case 0: {
                Float delta = (Float) obj;
                Number original = delta;
                float floatValue = delta;
                // The offset is read before the delta is applied, and the clamp and the applied
                // movement below are measured against it.
                long currentOffset = AlignmentHelper.currentOffset(countSource);
                // Fractional parts of the delta are carried over to the next call
                float f = countSource.remainder + floatValue;
                long whole = DimensionUtils.toWhole(f);
                countSource.remainder = f - whole;
                // Deltas smaller than 1e-4 are returned unchanged and only change the stored
                // remainder.
                if (!(Math.abs(floatValue) < 1.0E-4f)) {
                    long j = currentOffset + whole;
                    // Example: currentOffset 100, whole 30 and maxOffset 120 give j 130, which
                    // clamps to 120, so z is true and j2 is 20.
                    long clamp = MathUtils.clamp(j, countSource.minOffset, countSource.maxOffset);
                    boolean z = j != clamp;
                    long j2 = clamp - currentOffset;
                    countSource.lastDelta = (float) j2;
                    // The direction flags change only on real movement, so a scroll fully blocked
                    // by the clamp keeps the previous direction.
                    if (Math.abs(j2) != 0) {
                        countSource.isScrollingForward.setValue(Boolean.valueOf(((float) j2) > 0.0f));
                        countSource.isScrollingBackward.setValue(Boolean.valueOf(((float) j2) < 0.0f));
                    }
                    LazyListMeasuredItem lazyListMeasuredItem = (LazyListMeasuredItem) countSource.layoutStateHolder.getValue();
                    int scrolled = (int) j2;
                    // Layouts move opposite to the scroll, so a scroll of 20 shifts items by -20.
                    int i2 = -scrolled;
                    LazyListMeasuredItem deltaApplied = lazyListMeasuredItem.withOffset(i2);
                    if (deltaApplied != null) {
                        LazyListMeasuredItem lazyListMeasuredItem2 = countSource.pendingLayout;
                        // When a pending layout exists it must accept the same shift; if it
                        // cannot, applied stays null, pendingLayout is left as it was and the
                        // remeasure branch runs.
                        if (lazyListMeasuredItem2 != null) {
                            LazyListMeasuredItem deltaApplied2 = lazyListMeasuredItem2.withOffset(i2);
                            if (deltaApplied2 != null) {
                                countSource.pendingLayout = deltaApplied2;
                                applied = deltaApplied;
                            }
                        } else {
                            applied = deltaApplied;
                        }
                    }
                    if (applied != null) {
                        countSource.applyLayout(applied, countSource.anchorIndex, true);
                        countSource.scrollEvent.setValue(Unit.INSTANCE);
                    } else {
                        // The delta could not be applied to the current layout, so a remeasure is requested
                        PriceContext priceContext = countSource.priceContext;
                        CountSource owner = (CountSource) priceContext.countSource;
                        ProgressState progressState = (ProgressState) priceContext.progressState;
                        // Example: scrolled 20 with a count of 4 adds 5.0 to the progress; a count
                        // of 0 adds nothing and so avoids a division by zero.
                        float step = owner.getCount() != 0 ? (float) scrolled / owner.getCount() : 0.0f;
                        progressState.setProgress(progressState.getProgress() + step);
                        LayoutNode layoutNode = (LayoutNode) countSource.layoutNodeHolder.getValue();
                        if (layoutNode != null) {
                            ((LayoutNodeImpl) layoutNode).forceRemeasure();
                        }
                    }
                    // When the target was clamped this returns the movement actually made, 20 in
                    // the example above; otherwise it returns the full original delta.
                    floatValue = (z ? Long.valueOf(j2) : original).floatValue();
                }
                return Float.valueOf(floatValue);
            }
            default: {
                TrackBuilder segmentQueue = (TrackBuilder) obj;
                // The current holder and its handler are captured first and handed to exit in the
                // finally block, which runs even if addSegment throws.
                CoroutineLockHolder locker = CoroutineHelpers.current();
                Function1 defaultExceptionHandler = locker == null ? null : locker.getHandler();
                CoroutineLockHolder state = CoroutineHelpers.enter(locker);
                try {
                    segmentQueue.addSegment(countSource.pendingSegment);
                } finally {
                    CoroutineHelpers.exit(locker, state, defaultExceptionHandler);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
