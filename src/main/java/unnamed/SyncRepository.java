package unnamed;

/**
 * Synchronisation of channels with the backend: API, channel DAO, the local data source and JSON preferences.
 */
public final class SyncRepository {
    public final LoyalFansApi api;
    public final Object channelDao;
    public final Object dataSource;
    public final JsonPreferences jsonPreferences;

    public SyncRepository(LoyalFansApi api, Object channelDao, Object dataSource, JsonPreferences jsonPreferences) {
        this.api = api;
        this.channelDao = channelDao;
        this.dataSource = dataSource;
        this.jsonPreferences = jsonPreferences;
    }
}
