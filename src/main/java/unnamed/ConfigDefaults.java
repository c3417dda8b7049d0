/*
 * Holds two static defaults, set once when the class is initialised and shared by every reader.
 */
package unnamed;

public abstract class ConfigDefaults {
    public static final DummyDrmHelper bufferPool;
    public static final DispatcherType dispatcher;

    static {
        bufferPool = new DummyDrmHelper(11);
        dispatcher = DispatcherType.DEFAULT;
    }
}
