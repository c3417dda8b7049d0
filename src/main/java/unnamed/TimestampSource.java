/*
 * A single-method interface for anything that can report a long timestamp.
 */
package unnamed;

public interface TimestampSource
{
    long getTimestamp();
}
