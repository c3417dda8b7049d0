package unnamed;

/**
 * A settings use case of the account screens: it calls the settings endpoints through api. Like
 * FanRepository, it is built from the settings API and a number that names the use.
 */
public final class AudioStoreRepository2 {
    public final SettingsApi api;

    public AudioStoreRepository2(SettingsApi api, int variant) {
        if (api == null) {
            throw null;
        }
        this.api = api;
    }
}
