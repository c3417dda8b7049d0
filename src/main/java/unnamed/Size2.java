/*
 * Value class over one long that packs two ints, high 32 bits first and low 32 bits second;
 * equality and hash use the whole long.
 */
package unnamed;

public final class Size2 {
    public final long packed;

    public Size2(long packed) {
        this.packed = packed;
    }

    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    public static String format(long packed) {
        // Example: 0x0000000A00000014 formats as 10 x 20.
        return ((int) (packed >> 32)) + " x " + ((int) (packed & 4294967295L));
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Size2) && this.packed == ((Size2) obj).packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        return format(this.packed);
    }
}
