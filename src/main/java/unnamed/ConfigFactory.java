/*
 * Builds a new InboxDao on every get() call, filling its fields from seven injected providers plus
 * two fixed option objects. Each provider is asked once per call, so whether instances share a
 * dependency depends on each provider's own scoping. Each provider's result is cast to the field's
 * type, so a provider of the wrong type fails with ClassCastException at get().
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ConfigFactory implements DependencyFactory {
    public final Provider contextProvider;
    public final Provider settingsProvider;
    public final Provider httpProvider;
    public final SingletonProvider authProvider;
    public final Provider executorProvider;
    public final Provider cacheProvider;
    public final Provider idGeneratorProvider;

    public ConfigFactory(Provider contextProvider, Provider settingsProvider, Provider httpProvider, SingletonProvider authProvider, Provider executorProvider, Provider cacheProvider, Provider idGeneratorProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.httpProvider = httpProvider;
        this.authProvider = authProvider;
        this.executorProvider = executorProvider;
        this.cacheProvider = cacheProvider;
        this.idGeneratorProvider = idGeneratorProvider;
    }

    @Override
    public final Object get() {
        InboxDao inboxDao = new InboxDao();
        inboxDao.context = (Context) this.contextProvider.get();
        inboxDao.config = (Config) this.settingsProvider.get();
        inboxDao.httpOptions = (OptionsProvider) this.httpProvider.get();
        // The auth provider's result is stored as the work request builder, so that provider must
        // yield a WorkRequestBuilder.
        inboxDao.workRequestBuilder = (WorkRequestBuilder) this.authProvider.get();
        inboxDao.executor = (Executor) this.executorProvider.get();
        inboxDao.cacheOptions = (OptionsProvider) this.cacheProvider.get();
        // Mode and level are built here rather than injected, so every instance gets the same
        // values.
        inboxDao.modeOption = new ModeOption(3);
        inboxDao.levelOption = new LevelOption(2);
        inboxDao.idOptions = (OptionsProvider) this.idGeneratorProvider.get();
        return inboxDao;
    }
}
