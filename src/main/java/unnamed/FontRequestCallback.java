/*
 * Static index and range guards that report failures through helper calls, a clamp helper for
 * unit-range floats, and abstract success and failure callbacks for font loading.
 */
package unnamed;

import android.graphics.Typeface;

public abstract class FontRequestCallback {
    /**
     * A valid element index lies in [0, size), so an index equal to size fails.
     */
    public static final void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            ClipRule.fail(Strings.indexMessage(index, size, "index: ", ", size: "));
        }
    }

    /**
     * A position index may equal size, so an index of 5 with size 5 passes.
     */
    public static final void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            ClipRule.fail(Strings.indexMessage(index, size, "index: ", ", size: "));
        }
    }

    public static final void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        // Out-of-bounds ends are checked first, so fromIndex > toIndex is reported only when both
        // ends are inside [0, size].
        if (fromIndex < 0 || toIndex > size) {
            Assertions2.failOutOfBounds(ResourceUtils.buildMessage("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: "), size);
        } else if (fromIndex > toIndex) {
            Logger6.failArgument(Strings.indexMessage(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
        }
    }

    // Clamps the value to [0, 1]; a value that lies outside the range by more than a small tolerance is stored as NaN.
    public static final int clampToUnit(float value, float[] buffer, int offset) {
        float res = value < 0.0f ? 0.0f : value;
        if (res > 1.0f) {
            res = 1.0f;
        }
        // For 1.0000005 the clamp gives 1 with a difference of 5e-7, so 1 is kept, while 1.1
        // becomes NaN. A NaN input stays NaN, because every comparison on it is false.
        float tolerance = Math.abs(res - value);
        if (tolerance > 1.05e-06f) {
            res = Float.NaN;
        }
        buffer[offset] = res;
        // Returns 1 when a real number was stored and 0 when NaN was stored.
        return !Float.isNaN(buffer[offset]) ? 1 : 0;
    }

    public abstract void onFontRequestFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface, boolean synchronous);
}
