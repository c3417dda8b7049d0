/*
 * Time-indexed value source, with lookups by time in nanoseconds, a start time, a ready flag and a
 * state.
 */
package unnamed;

public interface ValueTimeline {
    /**
     * True from the start time onward, inclusive; for example, a start of 100 gives true for 100
     * and false for 99.
     */
    default boolean isAtOrAfter(long timeNanos) {
        return timeNanos >= getStartTime();
    }

    AnimationVector getEntry(long timeNanos);

    Object getValueAt(long timeNanos);

    Object getValue();

    long getStartTime();

    boolean isReady();

    ImageSource2 getState();
}
