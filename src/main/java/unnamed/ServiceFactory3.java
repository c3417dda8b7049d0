/*
 * Provider factory that builds either a SessionsInitializer (kind 0) or a SessionSettingsManager
 * (kind 1). Each constructor fixes the kind. get reads the stored delegates of the factory
 * providers directly, so every call builds a new object.
 */
package unnamed;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class ServiceFactory3 implements ProviderFactory {
    public final int kind;
    public final FactoryProvider appFactory;
    public final Provider secondDependency;
    public final FactoryProvider contextFactory;
    public final Provider lastDependency;

    /**
     * Kind 0. The second and last dependencies may be any Provider, because get calls get() on
     * them.
     */
    public ServiceFactory3(FactoryProvider appFactory, Provider secondDependency, FactoryProvider contextFactory, Provider lastDependency) {
        this.kind = 0;
        this.appFactory = appFactory;
        this.secondDependency = secondDependency;
        this.contextFactory = contextFactory;
        this.lastDependency = lastDependency;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The two Provider dependencies are resolved anew on every call, while the app
                // config and coroutine context come from the delegates stored in their factories.
                return new SessionsInitializer((AppConfig) this.appFactory.delegate, (SessionSettingsManager) this.secondDependency.get(), (CoroutineContext) this.contextFactory.delegate, (SessionListener) this.lastDependency.get());
            default:
                // This branch casts the second and last dependencies to FactoryProvider and reads
                // their delegate fields; only the kind 1 constructor ensures they have that type.
                return new SessionSettingsManager((AppConfig) this.appFactory.delegate, (CoroutineContext) this.contextFactory.delegate, (CoroutineContext) ((FactoryProvider) this.secondDependency).delegate, (ServiceConfig) ((FactoryProvider) this.lastDependency).delegate);
        }
    }

    /**
     * Kind 1. The parameter order differs from the other constructor: the context factory comes
     * second and the second dependency third.
     */
    public ServiceFactory3(FactoryProvider appFactory, FactoryProvider contextFactory, FactoryProvider secondDependency, FactoryProvider lastDependency) {
        this.kind = 1;
        this.appFactory = appFactory;
        this.contextFactory = contextFactory;
        this.secondDependency = secondDependency;
        this.lastDependency = lastDependency;
    }
}
