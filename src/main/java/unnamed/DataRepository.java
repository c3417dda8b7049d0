package unnamed;

/**
 * Repository over the app's main API. AppComponent builds it two ways: as the account repository
 * (sign-in, token and account details: the login screens use it) and as the channel repository
 * over the chat DAOs. Parts the login does not use are held as given.
 */
public final class DataRepository {
    public final LoyalFansApi api;
    public final Object userSession;
    public final Object preferenceRepository;
    public final TokenProvider tokenProvider;
    public final Object jsonPreferences;
    public final Object propertyStore;
    public final Object tracker;
    public final Object eventBus;
    public final DefaultClientInfoProvider clientInfoProvider = new DefaultClientInfoProvider("", "");
    public final Object channelDao;
    public final Object messageDao;
    public final Object memberDao;

    public DataRepository(LoyalFansApi api, Object userSession, Object preferenceRepository, TokenProvider tokenProvider,
            Object jsonPreferences, Object propertyStore, Object tracker, Object eventBus) {
        this.api = api;
        this.userSession = userSession;
        this.preferenceRepository = preferenceRepository;
        this.tokenProvider = tokenProvider;
        this.jsonPreferences = jsonPreferences;
        this.propertyStore = propertyStore;
        this.tracker = tracker;
        this.eventBus = eventBus;
        this.channelDao = null;
        this.messageDao = null;
        this.memberDao = null;
    }

    public DataRepository(LoyalFansApi api, Object channelDao, Object messageDao, Object memberDao) {
        this.api = api;
        this.userSession = null;
        this.preferenceRepository = null;
        this.tokenProvider = null;
        this.jsonPreferences = null;
        this.propertyStore = null;
        this.tracker = null;
        this.eventBus = null;
        this.channelDao = channelDao;
        this.messageDao = messageDao;
        this.memberDao = memberDao;
    }
}
