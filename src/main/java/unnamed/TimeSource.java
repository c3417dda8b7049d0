/*
 * A listener that supplies a current time and adjusts given timestamps.
 */
package unnamed;

public interface TimeSource extends Listener {
    long adjust(long timeStamp);

    long currentTime();
}
