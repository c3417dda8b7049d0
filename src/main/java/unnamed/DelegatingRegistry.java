/*
 * Implements FansActionHost by passing each of its four calls to delegate with the arguments
 * unchanged and returning the delegate's result. Behaviour on unknown names or null keys is
 * therefore whatever DefaultFansActionHost does.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class DelegatingRegistry implements FansActionHost {

    public final DefaultFansActionHost delegate;
    public final RemoveCacheEntryAction owner;

    public DelegatingRegistry(DefaultFansActionHost delegate, RemoveCacheEntryAction owner) {
        this.delegate = delegate;
        this.owner = owner;
    }

    @Override
    public final boolean isRegistered(Object key) {
        return delegate.isRegistered(key);
    }

    @Override
    public final Map getEntries() {
        return delegate.getEntries();
    }

    @Override
    public final Object lookup(String name) {
        return delegate.lookup(name);
    }

    /**
     * The factory is handed over untouched; whether and when it runs is up to delegate.
     */
    @Override
    public final StateEntry getOrCreate(String name, Function0 factory) {
        return delegate.getOrCreate(name, factory);
    }
}
