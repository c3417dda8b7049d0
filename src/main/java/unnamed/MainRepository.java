/*
 * The main screen's dependencies are held in public final fields, each fixed once by the
 * constructor: the API, the token provider, the preference and property stores, the DAOs, a
 * context holder and the tracker. The code shown neither reads nor changes them; users take
 * whichever field they need.
 */
package unnamed;

/**
 * The main screen's repository, as AppComponent builds it.
 */
public final class MainRepository {
    public final LoyalFansApi api;
    public final TaggedRepository preferenceRepository;
    public final TokenProvider tokenProvider;
    public final JsonPreferences jsonPreferences;
    public final PropertyStore propertyStore;
    /**
     * These DAO and data source fields are typed Object, so each reader must cast one to the type
     * it expects, and a wrong cast fails only at that use.
     */
    public final Object userDao;
    public final Object channelDao;
    public final Object messageDao;
    public final Object localDataSource;
    public final Object notificationDao;
    public final Object orderDao;
    public final ContextHolder storageHolder;
    public final AnalyticsTracker tracker;

    /**
     * Each argument is stored as given, in field order, with no null check or copy, so the
     * repository shares these objects with whoever built it.
     */
    public MainRepository(LoyalFansApi api, TaggedRepository preferenceRepository, TokenProvider tokenProvider, JsonPreferences jsonPreferences, PropertyStore propertyStore, Object userDao, Object channelDao, Object messageDao, Object localDataSource, Object notificationDao, Object orderDao, ContextHolder storageHolder, AnalyticsTracker tracker) {
        this.api = api;
        this.preferenceRepository = preferenceRepository;
        this.tokenProvider = tokenProvider;
        this.jsonPreferences = jsonPreferences;
        this.propertyStore = propertyStore;
        this.userDao = userDao;
        this.channelDao = channelDao;
        this.messageDao = messageDao;
        this.localDataSource = localDataSource;
        this.notificationDao = notificationDao;
        this.orderDao = orderDao;
        this.storageHolder = storageHolder;
        this.tracker = tracker;
    }
}
