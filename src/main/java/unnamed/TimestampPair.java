/*
 * Pair of longs, each instance with its own new TextBuffer(4); UNSET holds the same sentinel in
 * both fields.
 */
package unnamed;

public final class TimestampPair {
    public final TextBuffer buffer;
    public final long first;
    public static final TimestampPair UNSET =
            new TimestampPair(-9223372036854775807L, -9223372036854775807L);
    public final long second;

    public TimestampPair(long first, long second) {
        this.first = first;
        this.second = second;
        this.buffer = new TextBuffer(4);
    }
}
