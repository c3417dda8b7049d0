/*
 * Wraps two floats packed into one long, the first in the high 32 bits and the second in the low
 * 32 bits, with equality and hashing based on the packed long.
 */
package unnamed;

public final class DpOffset {
    public final long packedValue;

    public DpOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    public static String formatDpOffset(long packedValue) {
        // One reserved packed value prints as DpOffset.Unspecified; any other value prints as "(x,
        // y)" built from each half's float.
        if (packedValue != 9205357640488583168L) {
            return "(" + Dp.toStringImpl(Float.intBitsToFloat((int) (packedValue >> 32))) + ", " + Dp.toStringImpl(Float.intBitsToFloat((int) (packedValue & 4294967295L))) + ")";
        }
        return "DpOffset.Unspecified";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DpOffset) {
            return this.packedValue == ((DpOffset) obj).packedValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return formatDpOffset(this.packedValue);
    }
}
