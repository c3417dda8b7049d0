/*
 * Singleton provider whose get returns the value field of a LazyHolder wrapped around a
 * ValueSource created in the constructor, cast back to ValueSource.
 */
package unnamed;

public final class ProviderHolder implements ValueProvider {
    public static final ProviderHolder instance;
    public final LazyHolder lazy;

    static {
        ProviderHolder viewModelFactoryLoader = new ProviderHolder();
        instance = viewModelFactoryLoader;
    }

    public ProviderHolder() {
        ValueSource source = new ValueSource();
        lazy = new LazyHolder(source);
    }

    @Override
    public final Object get() {
        return (ValueSource) lazy.value;
    }
}
