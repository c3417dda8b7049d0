/*
 * An EventSource that also takes events through a single handle callback.
 */
package unnamed;

public interface EventHandler extends EventSource {
    public abstract void handle(Event event);
}
