package unnamed;

public abstract class ThreadPools {
    public static final CompositionLocal pool;

    static {
        ThreadUtils.register(new EmptyCallback(11));
        EmptyCallback defaultFactory = new EmptyCallback(12);
        pool = new CompositionLocal(defaultFactory);
    }
}
