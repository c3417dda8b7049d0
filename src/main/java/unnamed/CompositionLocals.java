package unnamed;

public abstract class CompositionLocals {
    /**
     * Created once at class load, keyed by ComposeKey.INSTANCE.
     */
    public static final CompositionLocal LocalLayoutDirection;

    static {
        ComposeKey key = ComposeKey.INSTANCE;
        LocalLayoutDirection = new CompositionLocal(key);
    }
}
