/*
 * Closed float range whose bounds are returned boxed as Comparable. A range is empty when start is
 * not ≤ end, and that includes either bound being NaN. All empty ranges are equal to each other
 * and share hash −1, so 2..1 equals 5..0.
 */
package unnamed;

public final class FloatRange implements ClosedFloatRange {
    public final float start;
    public final float end;

    public FloatRange(float start, float endInclusive) {
        this.start = start;
        this.end = endInclusive;
    }

    @Override
    public final Comparable getStart() {
        return Float.valueOf(this.start);
    }

    @Override
    public final Comparable getEndInclusive() {
        return Float.valueOf(this.end);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FloatRange) {
            if (isEmpty() && ((FloatRange) obj).isEmpty()) {
                return true;
            }
            FloatRange other = (FloatRange) obj;
            return this.start == other.start && this.end == other.end;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return isEmpty() ? -1 : (Float.hashCode(this.start) * 31) + Float.hashCode(this.end);
    }

    @Override
    public final boolean isEmpty() {
        return !(this.start <= this.end);
    }

    @Override
    public final String toString() {
        return start + ".." + this.end;
    }

    /**
     * Both values must be Numbers, and the comparison is done on their float values.
     */
    public static boolean lessThanOrEqual(Comparable a, Comparable b) {
        return ((Number) a).floatValue() <= ((Number) b).floatValue();
    }
}
