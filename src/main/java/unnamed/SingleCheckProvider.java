package unnamed;

import javax.inject.Provider;

/**
 * Calls the delegate on the first get() only and keeps what it returned; instance holds
 * UNINITIALIZED until then.
 */
public final class SingleCheckProvider implements BindingProvider {
    public static final Object UNINITIALIZED = new Object();

    public volatile Object instance = UNINITIALIZED;
    public Provider delegate;

    @Override
    public final Object get() {
        Object local = instance;
        if (local == UNINITIALIZED) {
            Provider provider = delegate;
            if (provider == null) {
                // The delegate was dropped after another thread set the instance.
                return instance;
            }
            local = provider.get();
            instance = local;
            delegate = null;
        }
        return local;
    }
}
