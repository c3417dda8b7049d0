package unnamed;

public final class SingletonHolder extends SingletonBase {
    /**
     * Shared instance; this class adds no state to SingletonBase.
     */
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
