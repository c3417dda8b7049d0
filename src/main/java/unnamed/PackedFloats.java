/*
 * Static helpers for two 32-bit values packed into one long, high half first, plus a binary search
 * over a sorted long array.
 */
package unnamed;

public abstract class PackedFloats {
    public static final long packInts(int high, int low) {
        // Masking the low int keeps its sign bits out of the high half: packInts(1, -1) gives
        // 0x00000001FFFFFFFF.
        return ((long) high << 32) | (low & 0xFFFFFFFFL);
    }

    /**
     * Returns the key's index, or -(insertion point + 1): searching 5 in {1, 3, 7} ends with i = 2
     * and returns -3.
     */
    public static final int binarySearchLong(long[] array, long key) {
        int length = array.length - 1;
        int i = 0;

        while (i <= length) {
            // Unsigned right shift for average of i and length
            int m = i + length >>> 1;
            long value = array[m];

            if (key > value) {
                i = m + 1;
            } else if (key >= value) {
                return m;
            } else {
                length = m - 1;
            }
        }

        return -(i + 1);
    }

    public static final long roundPackedFloats(long packed) {
        float x = Float.intBitsToFloat((int) (packed >> 32));
        float y = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));

        // Math.round on a float gives an int widened to long; masking the low part stops a
        // negative y filling the high half. Example: (1.6f, -2.4f) packs 2 high and -2 low.
        long roundedX = Math.round(x);
        long roundedY = Math.round(y);

        long result = (roundedX << 32) | (roundedY & 0xFFFFFFFFL);

        return result;
    }

    public static final long packedFloatsToRawBits(long packed) {
        long highBits = Float.floatToRawIntBits((int) (packed >> 32));
        long lowBits = Float.floatToRawIntBits((int) (packed & 0xFFFFFFFFL));

        return (highBits << 32) | (lowBits & 0xFFFFFFFFL);
    }
}
