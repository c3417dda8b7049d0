/*
 * Immutable pairing of a long timestamp with the int count recorded for it.
 */
package unnamed;

public final class CountAtTimestamp {

    public final long timestamp;
    public final int count;

    public CountAtTimestamp(long timestamp, int count) {
        this.timestamp = timestamp;
        this.count = count;
    }
}
