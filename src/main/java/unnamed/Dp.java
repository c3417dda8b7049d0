/*
 * Wraps a float distance and orders and compares it with Float.compare. Unlike ==, this makes NaN
 * equal NaN and makes 0.0f differ from -0.0f.
 */
package unnamed;

public final class Dp implements Comparable {
    public final float value;

    public Dp(float value) {
        this.value = value;
    }

    public static final boolean equalsImpl0(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    public static String toStringImpl(float value) {
        // NaN is the unspecified value and prints as Dp.Unspecified. Any other value prints with a
        // .dp suffix, for example 16.0.dp.
        if (Float.isNaN(value)) {
            return "Dp.Unspecified";
        }
        return value + ".dp";
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Casts without checking, so comparing with a non-Dp throws ClassCastException.
        float other = ((Dp) obj).value;
        return Float.compare(this.value, other);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof Dp) {
            float other = ((Dp) obj).value;
            if (Float.compare(this.value, other) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override // java.lang.Object
    public final String toString() {
        return toStringImpl(this.value);
    }
}
