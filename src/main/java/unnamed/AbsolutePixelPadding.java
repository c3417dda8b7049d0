/*
 * An immutable value holding four float paddings, start, end, top and bottom, in pixels. Equality
 * and hashing both compare the raw float bits, so instances behave consistently as map keys or set
 * members, and toString prints all four fields in declaration order.
 */
package unnamed;

public final class AbsolutePixelPadding {
    public final float start;
    public final float end;
    public final float top;
    public final float bottom;

    public AbsolutePixelPadding(final float start, final float end, final float top, final float bottom) {
        this.start = start;
        this.end = end;
        this.top = top;
        this.bottom = bottom;
    }

    /**
     * The hash starts from start's hash times 31, then folds in end and top through
     * HashUtils.combine with multiplier 31, and finally adds bottom's hash.
     */
    public int hashCode() {
        int result = HashUtils.combine(HashUtils.combine(Float.hashCode(this.start) * 31, this.end, 31), this.top, 31);
        return Float.hashCode(this.bottom) + result;
    }

    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AbsolutePixelPadding)) {
            return false;
        }
        AbsolutePixelPadding that = (AbsolutePixelPadding) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, matching
        // Float.hashCode, so equal objects always hash alike.
        if (Float.compare(this.start, that.start) != 0) {
            return false;
        } else if (Float.compare(this.end, that.end) != 0) {
            return false;
        } else if (Float.compare(this.top, that.top) != 0) {
            return false;
        } else {
            return Float.compare(this.bottom, that.bottom) == 0;
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AbsolutePixelPadding(start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", bottom=");
        // Appends bottom and the closing parenthesis, then returns the finished string.
        return StringBuilderUtils.appendAndBuild(sb, this.bottom, ')');
    }
}
