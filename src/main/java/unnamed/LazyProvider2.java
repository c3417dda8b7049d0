/*
 * Holds the state that SpringSpec.lazyOf builds from a ValueInitializer of the given int.
 */
package unnamed;

public final class LazyProvider2 implements ValueProvider {
    public final ObservableState2 provider;

    public LazyProvider2(int value, ProviderOwner owner) {
        this.provider = SpringSpec.lazyOf(new ValueInitializer(value));
    }
}
