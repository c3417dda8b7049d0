/*
 * Holds one shared ScopedLocal, built from EmptyCallback(1) when the class initializes.
 */
package unnamed;

public abstract class SharedSchedulerHolder {
    public static final ScopedLocal DEFAULT_SCHEDULER;

    static {
        EmptyCallback emptyCallback = new EmptyCallback(1);
        DEFAULT_SCHEDULER = new ScopedLocal(emptyCallback);
    }
}
