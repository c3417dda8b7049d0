/*
 * Pairs an int type with a long size; readHeader takes both from a buffer after an eight-byte step
 * on the input.
 */
package unnamed;

public final class AtomHeader {
    public final int type;
    public final long size;

    public AtomHeader(int type, long size) {
        xpb.b(size >= 0L);
        this.type = type;
        this.size = size;
    }

    public static AtomHeader readHeader(y73 input, r37 buffer) {
        input.i(0, buffer.a, 8);
        buffer.F(0);
        // Uses the unchecked constructor, so a negative size is not passed through the xpb.b
        // check.
        return new AtomHeader(buffer.g(), buffer.l(), false);
    }

    // Skips the size check.
    public AtomHeader(int type, long size, boolean unchecked) {
        this.type = type;
        this.size = size;
    }
}
