package unnamed;

/**
 * The settings endpoints of the backend: service is the Retrofit interface AppComponent creates.
 */
public final class SettingsApi {
    public final UserSettingsApi service;

    public SettingsApi(UserSettingsApi service) {
        this.service = service;
    }
}
