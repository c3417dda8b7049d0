/*
 * Bit source backed by a Random that subclasses supply; both methods call getRandom() on every
 * draw.
 */
package unnamed;

import java.util.Random;

public abstract class RandomBitSource extends BitSourceBase {
    public abstract Random getRandom();

    public RandomBitSource() {
        super(0);
    }

    // Upper bitCount bits of a random int; 0 when bitCount is 0.
    @Override
    public final int nextBits(int bitCount) {
        // -bitCount >> 31 is all ones for bitCount 1..32 and zero for 0. That mask clears the
        // result of a shift by 32, which Java performs as a shift by 0.
        return getRandom().nextInt() >>> (32 - bitCount) & -bitCount >> 31;
    }

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    public RandomBitSource(int ignored) {
        super(0);
    }
}
