package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;

import com.valvodor.loyalfanscreator.data.database.LFDatabase;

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
            case 6:
                // The app database, with each schema migration from version 28 on.
                return Room.databaseBuilder(context, LFDatabase.class, "LFDatabase")
                        .addMigrations(
                        LFDatabase.MIGRATION_28_29, LFDatabase.MIGRATION_29_30, LFDatabase.MIGRATION_31_32, LFDatabase.MIGRATION_32_33,
                        LFDatabase.MIGRATION_33_34, LFDatabase.MIGRATION_34_35, LFDatabase.MIGRATION_35_36, LFDatabase.MIGRATION_36_37,
                        LFDatabase.MIGRATION_37_38, LFDatabase.MIGRATION_38_39, LFDatabase.MIGRATION_39_40, LFDatabase.MIGRATION_40_41,
                        LFDatabase.MIGRATION_41_42, LFDatabase.MIGRATION_42_43, LFDatabase.MIGRATION_43_44, LFDatabase.MIGRATION_44_45,
                        LFDatabase.MIGRATION_45_46, LFDatabase.MIGRATION_46_47, LFDatabase.MIGRATION_47_48, LFDatabase.MIGRATION_48_49,
                        LFDatabase.MIGRATION_49_50, LFDatabase.MIGRATION_50_51, LFDatabase.MIGRATION_51_52, LFDatabase.MIGRATION_52_53,
                        LFDatabase.MIGRATION_53_54, LFDatabase.MIGRATION_54_55, LFDatabase.MIGRATION_55_56)
                        .build();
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
