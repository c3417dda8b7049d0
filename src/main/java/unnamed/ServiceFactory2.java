/*
 * Builds a TransportScheduler from five injected providers: an executor, a config, a clock
 * provider and two options providers. Each get() call asks every provider again and constructs a
 * new scheduler, so no instance is cached here.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ServiceFactory2 implements SupplierFactory {
    public final Provider<Executor> executorProvider;
    public final Provider<Config> configProvider;
    public final ServiceProvider2 clockProvider;
    public final Provider<OptionsProvider> firstOptionsProvider;
    public final Provider<OptionsProvider> secondOptionsProvider;

    public ServiceFactory2(Provider<Executor> executorProvider, Provider<Config> configProvider, ServiceProvider2 clockProvider, Provider<OptionsProvider> firstOptionsProvider, Provider<OptionsProvider> secondOptionsProvider) {
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.firstOptionsProvider = firstOptionsProvider;
        this.secondOptionsProvider = secondOptionsProvider;
    }

    @Override
    public final Object get() {
        Executor executor = this.executorProvider.get();
        Config config = this.configProvider.get();
        // The clock provider is a ServiceProvider2 rather than a javax Provider, and its value
        // must be a ClassMap or this cast throws ClassCastException.
        ClassMap clock = (ClassMap) this.clockProvider.get();
        OptionsProvider attemptLogging1 = this.firstOptionsProvider.get();
        OptionsProvider attemptLogging2 = this.secondOptionsProvider.get();
        return (new TransportScheduler(executor, config, clock, attemptLogging1, attemptLogging2));
    }
}
