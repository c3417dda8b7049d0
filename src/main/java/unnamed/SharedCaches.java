package unnamed;

public abstract class SharedCaches {
    /**
     * Shared process-wide and created once, when this class is first loaded.
     */
    public static final CompositionLocal cache = new CompositionLocal(new EmptyCallback(16));
    public static final ThreeFactory threadPool = new ThreeFactory(6);
}
