package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Builds the binding of AppComponent with the given id; the component's provider fields memoize
 * it (see the ids in AppComponent's constructor).
 */
public final class SwitchingProvider implements BindingProvider {
    public final AppComponent component;
    public final int id;

    public SwitchingProvider(AppComponent component, int id) {
        this.component = component;
        this.id = id;
    }

    @Override
    public final Object get() {
        Context context = component.contextHolder.context;
        switch (id) {
            case 0:
                return new MediaCache();
            case 2:
                // The token store, over the app's preferences.
                return new TokenProvider(context, (SharedPreferences) component.preferencesProvider.get());
            case 3:
                // The app's preferences: the default shared preferences file of the package.
                return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
            case 8:
                return new TokenAuthenticator((TokenProvider) component.tokenManagerProvider.get(),
                        new AppInfo(context, 8, false));
            case 9:
                return new SessionCookieJar();
            case 15:
                // The session state is the signed-in user's session.
                return component.userSessionProvider.get();
            case 16:
                return new AnalyticsTracker();
            case 45:
                return new UserSession();
            case 93:
                return new AppEventBus();
            case 130:
                // The app's notifications and the state of the ones posted.
                return new NotificationUtilsImpl(context);
            case 131:
                return new SocketManager((TokenProvider) component.tokenManagerProvider.get(),
                        (EventBusRegistry) component.eventDispatcherProvider.get(), new AppInfo(context, 8, false),
                        GsonProvision.provideGson(component.networkModule));
            case 132:
                return new EventBusRegistry();
            default:
                throw new AssertionError(id);
        }
    }
}
