package unnamed;

import javax.inject.Provider;

/**
 * Wraps a provider so that its binding is built once, under a lock, and the same instance is
 * returned afterwards.
 */
public final class Memoizer implements BindingProvider {
    private static final Object UNINITIALIZED = new Object();

    private Provider delegate;
    private volatile Object instance = UNINITIALIZED;

    private Memoizer(Provider delegate) {
        this.delegate = delegate;
    }

    public static BindingProvider memoize(Provider delegate) {
        if (delegate instanceof Memoizer) {
            return (Memoizer) delegate;
        }
        return new Memoizer(delegate);
    }

    @Override
    public final Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    instance = result;
                    delegate = null;
                }
            }
        }
        return result;
    }
}
