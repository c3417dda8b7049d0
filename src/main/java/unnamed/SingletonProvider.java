/*
 * Process-wide y69 whose single INSTANCE builds one p0c, wraps it in a b79, and from get returns
 * that b79's field e cast to p0c.
 */
package unnamed;

public final class SingletonProvider implements y69 {
    public static final SingletonProvider INSTANCE = new SingletonProvider();
    public final b79 provider;

    public SingletonProvider() {
        p0c delegateProvider = new p0c();
        this.provider = new b79(delegateProvider);
    }

    @Override
    public final Object get() {
        return (p0c) this.provider.e;
    }
}
