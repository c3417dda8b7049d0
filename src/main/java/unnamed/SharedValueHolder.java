package unnamed;

/**
 * Exposes a single SharedValue instance, created when this class loads.
 */
public abstract class SharedValueHolder {
    public static final SharedValue INSTANCE = new SharedValue();
}
