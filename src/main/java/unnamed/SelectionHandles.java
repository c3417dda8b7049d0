package unnamed;

public abstract class SelectionHandles {
    public static final PropertySetter tag = new PropertySetter("SelectionHandleInfo");

    // Moves a packed (x, y) float offset up by one unit
    public static final long adjustHandleOffset(long j) {
        // High 32 bits hold x and low 32 bits hold y as raw float bits; only y changes, e.g. 5.0
        // becomes 4.0.
        float x = Float.intBitsToFloat((int) (j >> 32));
        float y = Float.intBitsToFloat((int) (j & 0xffffffffL)) - 1.0f;
        long xBits = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
    }
}
