/*
 * Measures elapsed milliseconds from a start stamp taken with SystemClock.elapsedRealtimeNanos.
 */
package unnamed;

import android.os.SystemClock;

public abstract class TimeUtils2 {
    public static final int STABILITY = 0;
    // Converts nanoseconds to milliseconds.
    public static final double NANOS_TO_MILLIS = 1.0d / Math.pow(10.0d, 6.0d);

    /**
     * For example, 2,500,000 ns elapsed gives 2.5 ms; the start stamp must come from the same
     * clock.
     */
    public static double millisSince(long startNanos) {
        return ((double) (SystemClock.elapsedRealtimeNanos() - startNanos)) * NANOS_TO_MILLIS;
    }
}
