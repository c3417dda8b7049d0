/*
 * Mutable holder for a timestamp, a tag, a listener and three other objects, with no behavior of
 * its own.
 */
package unnamed;

public final class PendingState {
    public long timestamp;
    public Object tag;
    public ChangeListener listener;
    public LayoutDirection header;
    public MeasureScope2 body;
    public TextStyle4 callback;
}
