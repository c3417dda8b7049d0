/*
 * Both modes build the same brush from the draw-cache scope and differ only in the last argument
 * given to GradientDrawer, 0 or 1. Points and sizes travel as one long each, holding the float
 * bits of x in the high 32 bits and y in the low 32 bits.
 */
package unnamed;

import androidx.compose.runtime.State;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Draws a gradient brush whose start point follows an animated horizontal offset. */
public final class GradientOffsetFunction implements Function1 {
    public final int mode;
    public final List points;
    public final float offset;
    public final State offsetState;

    public GradientOffsetFunction(List points, float offset, State offsetState, int mode) {
        this.mode = mode;
        this.points = points;
        this.offset = offset;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(final Object parameterFunctionValue) {
        switch (this.mode) {
            case 0: {
                DrawCacheScope $this$drawBehind = (DrawCacheScope) parameterFunctionValue;
                $this$drawBehind.getClass();
                // Start is (offset, 0): the masked low half keeps the sign extension of the int
                // bits from overwriting x in the high half.
                long start = (long) Float.floatToRawIntBits(((Number) this.offsetState.getValue()).floatValue()) << 32
                        | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                float startOffsetX = ((Number) this.offsetState.getValue()).floatValue();
                // The end x is the width, taken from the high half of the packed size, divided by
                // 1.5 and shifted by the offset. For example, width 300 and offset 20 give endX
                // 220.
                float endX = Float.intBitsToFloat((int) ($this$drawBehind.params.getSize() >> 32)) / 1.5F + startOffsetX;
                // The end y is the full height, read from the low 32 bits of the packed size.
                float endY = Float.intBitsToFloat((int) ($this$drawBehind.params.getSize() & 0xffffffffL));
                long end = (long) Float.floatToRawIntBits(endX) << 32
                        | Float.floatToRawIntBits(endY) & 0xffffffffL;
                GradientBrush brush = new GradientBrush(this.points, null, start, end);
                // Scales the offset field by the density. For example, 2 at density 3.0 gives 6.
                float width = $this$drawBehind.getDensity() * this.offset;
                return $this$drawBehind.onDrawBehind(new GradientDrawer(width, brush, 0));
            }
            // Every mode other than 0 takes this branch, repeating the geometry above with 1 as
            // the last drawer argument.
            default: {
                DrawCacheScope $this$drawBehind = (DrawCacheScope) parameterFunctionValue;
                $this$drawBehind.getClass();
                long start = (long) Float.floatToRawIntBits(((Number) this.offsetState.getValue()).floatValue()) << 32
                        | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                float startOffsetX = ((Number) this.offsetState.getValue()).floatValue();
                float endX = Float.intBitsToFloat((int) ($this$drawBehind.params.getSize() >> 32)) / 1.5F + startOffsetX;
                float endY = Float.intBitsToFloat((int) ($this$drawBehind.params.getSize() & 0xffffffffL));
                long end = (long) Float.floatToRawIntBits(endX) << 32
                        | Float.floatToRawIntBits(endY) & 0xffffffffL;
                GradientBrush brush = new GradientBrush(this.points, null, start, end);
                float width = $this$drawBehind.getDensity() * this.offset;
                return $this$drawBehind.onDrawBehind(new GradientDrawer(width, brush, 1));
            }
        }
    }
}
