/*
 * Holds a slider's value and the drag state that turns pointer movement into values. onDrag adds
 * pixel movement to dragPosition, snaps it within the track's pixel bounds, converts it to a 0–1
 * fraction and then to a value in range, and hands that value to onValueChange or to updateValue.
 * updateValue clamps and snaps in value units, and getValueFraction maps the stored value back to
 * 0–1. Gesture work runs through animateTo inside a coroutine scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScopeKt;

public final class SliderState implements DragTarget {

    /** The currently selected value. */
    public final FloatHolder value;

    /** The values the selected value snaps to. */
    public final float[] stepValues;

    public final GestureMutex mutatorMutex;

    /** The range of the slider */
    public final FloatRange range;

    /** The orientation of the slider. */
    public final Orientation orientation;

    /**
     * Used in onDrag as the far pixel bound for horizontal drags: maxPx = horizontalOffset -
     * horizontalSize / 2, floored at 0. All four size holders start at 0.
     */
    public final IntHolder horizontalOffset;

    public final IntHolder verticalOffset;

    /**
     * Half of this size is the near pixel bound minPx for horizontal drags, capped at maxPx.
     */
    public final IntHolder horizontalSize;

    public final IntHolder verticalSize;

    /** The live drag position. */
    public final FloatHolder dragPosition;

    /** The pending change in the drag position. */
    public final FloatHolder dragDelta;

    /** Whether values snap to the step values. */
    public final boolean snapEnabled;

    public boolean gestureActive;

    /**
     * Observable dragging flag that starts as false.
     */
    public final ParcelableMutableState dragging;

    public final DispatchingLambda2 gestureCallback;

    public final SliderDragCallback dragListener;

    /** Called with the new value instead of updating it directly. */
    public Function1 onValueChange;

    @Override
    public final Object animateTo(
            final InputSource source,
            final SuspendWorkLambda block,
            final SuspendContext continuation) {
        // Runs the gesture lambda in a child coroutine scope. The suspended marker is passed back
        // up so the caller suspends; otherwise completion is reported as Unit.
        Object result = CoroutineScopeKt.coroutineScope(
                new MultiCaseSuspendLambda(this, source, block, null, 2), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void onDrag(float deltaPx) {
        final float maxPx;
        final float minPx;
        // Vertical uses the vertical holders and any other orientation uses the horizontal ones.
        // For example, offset 400 and size 40 give maxPx 380 and minPx 20.
        if (this.orientation == Orientation.Vertical) {
            final float f = this.verticalOffset.get();
            final IntHolder intHolder = this.verticalSize;
            // The floor at 0 keeps maxPx non-negative, and the min keeps minPx at or below maxPx,
            // so the snap bounds are never inverted.
            maxPx = Math.max(f - intHolder.get() / 2.0F, 0.0F);
            minPx = Math.min(intHolder.get() / 2.0F, maxPx);
        } else {
            final float f = this.horizontalOffset.get();
            final IntHolder intHolder = this.horizontalSize;
            maxPx = Math.max(f - intHolder.get() / 2.0F, 0.0F);
            minPx = Math.min(intHolder.get() / 2.0F, maxPx);
        }

        final float movedPosition = dragPosition.get() + deltaPx;
        // Any pending dragDelta is folded in and then cleared, so a delta stored elsewhere is
        // applied exactly once, on the next drag.
        dragPosition.set(dragDelta.get() + movedPosition);
        dragDelta.set(0.0F);

        final float currentDrag =
                SliderMath.snapValue(
                        this.dragPosition.get(),
                        this.stepValues,
                        minPx,
                        maxPx);
        final float startPx = this.range.start;
        final float endPx = this.range.end;
        // A zero-width track gives fraction 0 instead of dividing by zero. For example,
        // currentDrag 200 with bounds 20–380 gives 0.5, which a range of 0–10 turns into 5.
        final float f3 = maxPx - minPx;

        final float pxToFraction =
                Interpolation.lerp(startPx, endPx, MathUtils.coerceIn(
                        f3 == 0.0F ? 0.0F : (currentDrag - minPx) / f3,
                        0.0F,
                        1.0F));

        // An unchanged value produces neither a listener call nor an update.
        if (pxToFraction == this.value.get()) {
            return;
        }

        final Function1 listener = this.onValueChange;

        // When a listener is set, nothing is written here, so the stored value changes only if the
        // listener stores it.
        if (listener != null) {
            listener.invoke(pxToFraction);

        } else {
            this.updateValue(pxToFraction);
        }
    }

    public final void updateValue(float newVal) {
        // The value is clamped into range first and then snapped with the range ends as bounds;
        // with range 0–10, 12 becomes 10 before snapping. With snapping off, the value is stored
        // as given, even outside the range.
        if (this.snapEnabled) {
            final float boundedValue =
                    MathUtils.coerceIn(
                            newVal, this.range.start, this.range.end
                                    );

            newVal =
                    SliderMath.snapValue(
                            boundedValue,
                            this.stepValues,
                            this.range.start,
                            this.range.end
                                        );
        }

        this.value.set(newVal);
    }

    public final float getValueFraction() {
        final float startPx = this.range.start;
        final float endPx = this.range.end;

        // Clamping first makes out-of-range values read as 0 or 1. A value of 7.5 in range 5–10
        // gives 0.5, and a zero-width range gives 0.
        final float b = MathUtils.coerceIn(this.value.get(), startPx, endPx);
        final float f3 = endPx - startPx;

        return MathUtils.coerceIn(
                f3 == 0.0F ? 0.0F : (b - startPx) / f3, 0.0F, 1.0F);
    }

    public SliderState(float f, FloatRange range) {
        this.range = range;
        this.value = new FloatHolder(f);
        // Snapping starts on, with no step values.
        this.snapEnabled = true;
        this.stepValues = new float[0];
        this.horizontalOffset = new IntHolder(0);
        this.verticalOffset = new IntHolder(0);
        this.horizontalSize = new IntHolder(0);
        this.verticalSize = new IntHolder(0);
        this.orientation = Orientation.Horizontal;
        this.dragging = FlowBuilder.stateOf(Boolean.FALSE);
        this.gestureCallback = new DispatchingLambda2(this, 22);
        float start = this.range.start;
        // The initial value is turned into its 0–1 fraction of the range (0 for a zero-width
        // range) before interpolation gives the starting drag position.
        f =
                Interpolation.lerp(
                        0.0F,
                                0.0F,
                        MathUtils.coerceIn(
                                this.range.end - start != 0.0F
                                                ? (f - start)
                                                        / (this.range.end - start)
                                                : 0.0F,
                                        0.0F,
                                        1.0F
                        ));

        this.dragPosition = new FloatHolder(f);
        // No pending delta at start.
        this.dragDelta = new FloatHolder(0.0f);
        this.dragListener = new SliderDragCallback(this, 1);
        this.mutatorMutex = new GestureMutex();
    }

}
