package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.valvodor.loyalfanscreator.data.database.LFDatabase;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

import di.AppEntryPoint;

import firebase.FirebaseWrapper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Dependency graph for the app. Bindings that must be shared are held in the provider fields built
 * once in the constructor. Every accessor method below builds a fresh object on each call and
 * pulls only its shared parts from those providers.
 */
public final class AppComponent extends AppWorkerBase implements AppEntryPoint, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    public final AppComponent self = this;
    public final ContextHolder contextHolder;
    public final AppModule appModule;
    public final NetworkModule networkModule;
    // Scoped providers; unnamed ones carry the binding id their SwitchingProvider dispatches on.
    public final BindingProvider mediaCacheProvider;
    public final BindingProvider preferencesProvider;
    public final BindingProvider tokenManagerProvider;
    public final BindingProvider binding4Provider;
    public final BindingProvider binding1Provider;
    public final BindingProvider databaseProvider;
    public final BindingProvider taskRunnerProvider;
    public final BindingProvider authenticatorProvider;
    public final BindingProvider cookieJarProvider;
    public final BindingProvider binding10Provider;
    public final BindingProvider binding5Provider;
    public final BindingProvider binding12Provider;
    public final BindingProvider binding11Provider;
    public final BindingProvider binding13Provider;
    public final BindingProvider binding14Provider;
    public final BindingProvider sessionStateProvider;
    public final BindingProvider trackerProvider;
    public final BindingProvider binding17Provider;
    public final BindingProvider binding18Provider;
    public final BindingProvider binding19Provider;
    public final BindingProvider binding20Provider;
    public final BindingProvider binding21Provider;
    public final BindingProvider binding22Provider;
    public final BindingProvider binding23Provider;
    public final BindingProvider binding24Provider;
    public final BindingProvider binding25Provider;
    public final BindingProvider binding26Provider;
    public final BindingProvider binding27Provider;
    public final BindingProvider binding28Provider;
    public final BindingProvider binding29Provider;
    public final BindingProvider binding30Provider;
    public final BindingProvider binding31Provider;
    public final BindingProvider binding32Provider;
    public final BindingProvider binding33Provider;
    public final BindingProvider binding34Provider;
    public final BindingProvider binding35Provider;
    public final BindingProvider binding36Provider;
    public final BindingProvider binding37Provider;
    public final BindingProvider binding38Provider;
    public final BindingProvider binding39Provider;
    public final BindingProvider binding40Provider;
    public final BindingProvider binding41Provider;
    public final BindingProvider binding42Provider;
    public final BindingProvider binding43Provider;
    public final BindingProvider binding44Provider;
    public final BindingProvider userSessionProvider;
    public final BindingProvider binding46Provider;
    public final BindingProvider binding47Provider;
    public final BindingProvider binding48Provider;
    public final BindingProvider binding49Provider;
    public final BindingProvider binding50Provider;
    public final BindingProvider binding51Provider;
    public final BindingProvider binding52Provider;
    public final BindingProvider binding53Provider;
    public final BindingProvider binding54Provider;
    public final BindingProvider binding55Provider;
    public final BindingProvider binding56Provider;
    public final BindingProvider binding57Provider;
    public final BindingProvider binding58Provider;
    public final BindingProvider binding59Provider;
    public final BindingProvider binding60Provider;
    public final BindingProvider binding61Provider;
    public final BindingProvider binding62Provider;
    public final BindingProvider binding63Provider;
    public final BindingProvider binding64Provider;
    public final BindingProvider binding65Provider;
    public final BindingProvider binding66Provider;
    public final BindingProvider binding67Provider;
    public final BindingProvider binding68Provider;
    public final BindingProvider binding69Provider;
    public final BindingProvider binding70Provider;
    public final BindingProvider binding71Provider;
    public final BindingProvider binding72Provider;
    public final BindingProvider binding73Provider;
    public final BindingProvider binding74Provider;
    public final BindingProvider binding75Provider;
    public final BindingProvider binding76Provider;
    public final BindingProvider binding77Provider;
    public final BindingProvider binding78Provider;
    public final BindingProvider binding79Provider;
    public final BindingProvider binding80Provider;
    public final BindingProvider binding81Provider;
    public final BindingProvider binding82Provider;
    public final BindingProvider binding83Provider;
    public final BindingProvider binding84Provider;
    public final BindingProvider binding85Provider;
    public final BindingProvider binding86Provider;
    public final BindingProvider binding87Provider;
    public final BindingProvider binding88Provider;
    public final BindingProvider binding89Provider;
    public final BindingProvider binding90Provider;
    public final BindingProvider binding91Provider;
    public final BindingProvider binding92Provider;
    public final BindingProvider eventBusProvider;
    public final BindingProvider binding94Provider;
    public final BindingProvider binding95Provider;
    public final BindingProvider binding96Provider;
    public final BindingProvider binding97Provider;
    public final BindingProvider binding98Provider;
    public final BindingProvider binding99Provider;
    public final BindingProvider binding100Provider;
    public final BindingProvider binding101Provider;
    public final BindingProvider binding102Provider;
    public final BindingProvider binding103Provider;
    public final BindingProvider binding104Provider;
    public final BindingProvider binding105Provider;
    public final BindingProvider binding106Provider;
    public final BindingProvider binding107Provider;
    public final BindingProvider binding108Provider;
    public final BindingProvider binding109Provider;
    public final BindingProvider binding110Provider;
    public final BindingProvider binding111Provider;
    public final BindingProvider binding113Provider;
    public final BindingProvider binding114Provider;
    public final BindingProvider binding115Provider;
    public final BindingProvider binding116Provider;
    public final BindingProvider binding117Provider;
    public final BindingProvider binding118Provider;
    public final BindingProvider binding119Provider;
    public final BindingProvider binding120Provider;
    public final BindingProvider binding121Provider;
    public final BindingProvider binding122Provider;
    public final BindingProvider binding123Provider;
    public final BindingProvider binding124Provider;
    public final BindingProvider binding125Provider;
    public final BindingProvider binding126Provider;
    public final BindingProvider binding127Provider;
    // Factories of the two workers, handed to WorkManager by CustomWorkManagerInitializer.
    public final BindingProvider uploadOfflinePostsWorkerFactory;
    public final BindingProvider uploadOnMediaCloudWorkerFactory;
    // The app's notifications (NotificationUtilsImpl), one for the whole app.
    public final BindingProvider sessionCache;
    // The socket connection and the bus its events go out on, one each for the app.
    public final BindingProvider socketEventManagerProvider;
    public final BindingProvider eventDispatcherProvider;

    public AppComponent(AppModule appModule, ContextHolder contextHolder, NetworkModule networkModule,
            AuxiliaryModule auxiliaryModule) {
        super();
        // Sentinel for the two providers built by hand below. Their instance starts at this value
        // and is never null, with a SwitchingProvider as the delegate.
        Object uninitialized = SingleCheckProvider.UNINITIALIZED;
        this.contextHolder = contextHolder;
        this.appModule = appModule;
        this.networkModule = networkModule;
        // Binding ids are not assigned in field order; 0 and 3, 2, 4, 1 come first. Each provider
        // gets "this" while later fields are still null, so a provider that called get() during
        // construction would see those fields unset.
        mediaCacheProvider = Memoizer.memoize(new SwitchingProvider(this, 0));
        // Three wrapping styles are mixed here: Memoizer.memoize, ComponentHelpers.cachedProvider
        // and a hand-built SingleCheckProvider. Keep each binding's wrapper as it is, since each
        // has its own caching policy.
        preferencesProvider = ComponentHelpers.cachedProvider(this, 3);
        tokenManagerProvider = ComponentHelpers.cachedProvider(this, 2);
        binding4Provider = ComponentHelpers.cachedProvider(this, 4);
        binding1Provider = ComponentHelpers.cachedProvider(this, 1);
        databaseProvider = ComponentHelpers.cachedProvider(this, 6);
        taskRunnerProvider = ComponentHelpers.cachedProvider(this, 7);
        authenticatorProvider = ComponentHelpers.cachedProvider(this, 8);
        cookieJarProvider = ComponentHelpers.cachedProvider(this, 9);
        binding10Provider = ComponentHelpers.cachedProvider(this, 10);
        // Ids 5 and 11 skip cachedProvider and are wired straight into a SingleCheckProvider. The
        // delegate is set before the field is published.
        SwitchingProvider switchingProvider5 = new SwitchingProvider(this, 5);
        SingleCheckProvider singleCheck5 = new SingleCheckProvider();
        singleCheck5.instance = uninitialized;
        singleCheck5.delegate = switchingProvider5;
        binding5Provider = singleCheck5;
        binding12Provider = ComponentHelpers.cachedProvider(this, 12);
        SwitchingProvider switchingProvider11 = new SwitchingProvider(this, 11);
        SingleCheckProvider singleCheck11 = new SingleCheckProvider();
        singleCheck11.instance = uninitialized;
        singleCheck11.delegate = switchingProvider11;
        binding11Provider = singleCheck11;
        // Ids 13, 14, 18, 19 and 93 (and 0 above) go through Memoizer rather than cachedProvider.
        binding13Provider = Memoizer.memoize(new SwitchingProvider(this, 13));
        binding14Provider = Memoizer.memoize(new SwitchingProvider(this, 14));
        sessionStateProvider = ComponentHelpers.cachedProvider(this, 15);
        trackerProvider = ComponentHelpers.cachedProvider(this, 16);
        binding17Provider = ComponentHelpers.cachedProvider(this, 17);
        binding18Provider = Memoizer.memoize(new SwitchingProvider(this, 18));
        binding19Provider = Memoizer.memoize(new SwitchingProvider(this, 19));
        binding20Provider = ComponentHelpers.cachedProvider(this, 20);
        binding21Provider = ComponentHelpers.cachedProvider(this, 21);
        binding22Provider = ComponentHelpers.cachedProvider(this, 22);
        binding23Provider = ComponentHelpers.cachedProvider(this, 23);
        binding24Provider = ComponentHelpers.cachedProvider(this, 24);
        binding25Provider = ComponentHelpers.cachedProvider(this, 25);
        binding26Provider = ComponentHelpers.cachedProvider(this, 26);
        binding27Provider = ComponentHelpers.cachedProvider(this, 27);
        binding28Provider = ComponentHelpers.cachedProvider(this, 28);
        binding29Provider = ComponentHelpers.cachedProvider(this, 29);
        binding30Provider = ComponentHelpers.cachedProvider(this, 30);
        binding31Provider = ComponentHelpers.cachedProvider(this, 31);
        binding32Provider = ComponentHelpers.cachedProvider(this, 32);
        binding33Provider = ComponentHelpers.cachedProvider(this, 33);
        binding34Provider = ComponentHelpers.cachedProvider(this, 34);
        binding35Provider = ComponentHelpers.cachedProvider(this, 35);
        binding36Provider = ComponentHelpers.cachedProvider(this, 36);
        binding37Provider = ComponentHelpers.cachedProvider(this, 37);
        binding38Provider = ComponentHelpers.cachedProvider(this, 38);
        binding39Provider = ComponentHelpers.cachedProvider(this, 39);
        binding40Provider = ComponentHelpers.cachedProvider(this, 40);
        binding41Provider = ComponentHelpers.cachedProvider(this, 41);
        binding42Provider = ComponentHelpers.cachedProvider(this, 42);
        binding43Provider = ComponentHelpers.cachedProvider(this, 43);
        binding44Provider = ComponentHelpers.cachedProvider(this, 44);
        userSessionProvider = ComponentHelpers.cachedProvider(this, 45);
        binding46Provider = ComponentHelpers.cachedProvider(this, 46);
        binding47Provider = ComponentHelpers.cachedProvider(this, 47);
        binding48Provider = ComponentHelpers.cachedProvider(this, 48);
        binding49Provider = ComponentHelpers.cachedProvider(this, 49);
        binding50Provider = ComponentHelpers.cachedProvider(this, 50);
        binding51Provider = ComponentHelpers.cachedProvider(this, 51);
        binding52Provider = ComponentHelpers.cachedProvider(this, 52);
        binding53Provider = ComponentHelpers.cachedProvider(this, 53);
        binding54Provider = ComponentHelpers.cachedProvider(this, 54);
        binding55Provider = ComponentHelpers.cachedProvider(this, 55);
        binding56Provider = ComponentHelpers.cachedProvider(this, 56);
        binding57Provider = ComponentHelpers.cachedProvider(this, 57);
        binding58Provider = ComponentHelpers.cachedProvider(this, 58);
        binding59Provider = ComponentHelpers.cachedProvider(this, 59);
        binding60Provider = ComponentHelpers.cachedProvider(this, 60);
        binding61Provider = ComponentHelpers.cachedProvider(this, 61);
        binding62Provider = ComponentHelpers.cachedProvider(this, 62);
        binding63Provider = ComponentHelpers.cachedProvider(this, 63);
        binding64Provider = ComponentHelpers.cachedProvider(this, 64);
        binding65Provider = ComponentHelpers.cachedProvider(this, 65);
        binding66Provider = ComponentHelpers.cachedProvider(this, 66);
        binding67Provider = ComponentHelpers.cachedProvider(this, 67);
        binding68Provider = ComponentHelpers.cachedProvider(this, 68);
        binding69Provider = ComponentHelpers.cachedProvider(this, 69);
        binding70Provider = ComponentHelpers.cachedProvider(this, 70);
        binding71Provider = ComponentHelpers.cachedProvider(this, 71);
        binding72Provider = ComponentHelpers.cachedProvider(this, 72);
        binding73Provider = ComponentHelpers.cachedProvider(this, 73);
        binding74Provider = ComponentHelpers.cachedProvider(this, 74);
        binding75Provider = ComponentHelpers.cachedProvider(this, 75);
        binding76Provider = ComponentHelpers.cachedProvider(this, 76);
        binding77Provider = ComponentHelpers.cachedProvider(this, 77);
        binding78Provider = ComponentHelpers.cachedProvider(this, 78);
        binding79Provider = ComponentHelpers.cachedProvider(this, 79);
        binding80Provider = ComponentHelpers.cachedProvider(this, 80);
        binding81Provider = ComponentHelpers.cachedProvider(this, 81);
        binding82Provider = ComponentHelpers.cachedProvider(this, 82);
        binding83Provider = ComponentHelpers.cachedProvider(this, 83);
        binding84Provider = ComponentHelpers.cachedProvider(this, 84);
        binding85Provider = ComponentHelpers.cachedProvider(this, 85);
        binding86Provider = ComponentHelpers.cachedProvider(this, 86);
        binding87Provider = ComponentHelpers.cachedProvider(this, 87);
        binding88Provider = ComponentHelpers.cachedProvider(this, 88);
        binding89Provider = ComponentHelpers.cachedProvider(this, 89);
        binding90Provider = ComponentHelpers.cachedProvider(this, 90);
        binding91Provider = ComponentHelpers.cachedProvider(this, 91);
        binding92Provider = ComponentHelpers.cachedProvider(this, 92);
        eventBusProvider = Memoizer.memoize(new SwitchingProvider(this, 93));
        binding94Provider = ComponentHelpers.cachedProvider(this, 94);
        binding95Provider = ComponentHelpers.cachedProvider(this, 95);
        binding96Provider = ComponentHelpers.cachedProvider(this, 96);
        binding97Provider = ComponentHelpers.cachedProvider(this, 97);
        binding98Provider = ComponentHelpers.cachedProvider(this, 98);
        binding99Provider = ComponentHelpers.cachedProvider(this, 99);
        binding100Provider = ComponentHelpers.cachedProvider(this, 100);
        binding101Provider = ComponentHelpers.cachedProvider(this, 101);
        binding102Provider = ComponentHelpers.cachedProvider(this, 102);
        binding103Provider = ComponentHelpers.cachedProvider(this, 103);
        binding104Provider = ComponentHelpers.cachedProvider(this, 104);
        binding105Provider = ComponentHelpers.cachedProvider(this, 105);
        binding106Provider = ComponentHelpers.cachedProvider(this, 106);
        binding107Provider = ComponentHelpers.cachedProvider(this, 107);
        binding108Provider = ComponentHelpers.cachedProvider(this, 108);
        binding109Provider = ComponentHelpers.cachedProvider(this, 109);
        binding110Provider = ComponentHelpers.cachedProvider(this, 110);
        binding111Provider = ComponentHelpers.cachedProvider(this, 111);
        ComponentHelpers.cachedProvider(this, 112);
        binding113Provider = ComponentHelpers.cachedProvider(this, 113);
        binding114Provider = ComponentHelpers.cachedProvider(this, 114);
        binding115Provider = ComponentHelpers.cachedProvider(this, 115);
        binding116Provider = ComponentHelpers.cachedProvider(this, 116);
        binding117Provider = ComponentHelpers.cachedProvider(this, 117);
        binding118Provider = ComponentHelpers.cachedProvider(this, 118);
        binding119Provider = ComponentHelpers.cachedProvider(this, 119);
        binding120Provider = ComponentHelpers.cachedProvider(this, 120);
        binding121Provider = ComponentHelpers.cachedProvider(this, 121);
        binding122Provider = ComponentHelpers.cachedProvider(this, 122);
        binding123Provider = ComponentHelpers.cachedProvider(this, 123);
        binding124Provider = ComponentHelpers.cachedProvider(this, 124);
        binding125Provider = ComponentHelpers.cachedProvider(this, 125);
        binding126Provider = ComponentHelpers.cachedProvider(this, 126);
        binding127Provider = ComponentHelpers.cachedProvider(this, 127);
        uploadOfflinePostsWorkerFactory = ComponentHelpers.cachedProvider(this, 128);
        uploadOnMediaCloudWorkerFactory = ComponentHelpers.cachedProvider(this, 129);
        sessionCache = ComponentHelpers.cachedProvider(this, 130);
        socketEventManagerProvider = ComponentHelpers.cachedProvider(this, 131);
        eventDispatcherProvider = ComponentHelpers.cachedProvider(this, 132);
    }

    /**
     * Builds the component an activity keeps across configuration changes (Hilt's
     * ActivityRetainedComponentManager asks for it).
     */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ParentComponent.Builder(this);
    }

    /**
     * Builds the component of a service (Hilt's ServiceComponentManager asks for it): the services
     * read their bindings through it from this component.
     */
    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        AppComponent root = this;
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(android.app.Service service) {
                return this;
            }

            @Override
            public ServiceComponent build() {
                return new SettingsEventRelay(root);
            }
        };
    }

    /**
     * The notifications factory the services build their notifications with; new per call.
     */
    public final RoleHolder notificationsFactory() {
        return new RoleHolder(contextHolder.context);
    }

    /**
     * What LoyalfansApp takes when it is created; a new wrapper on each call.
     */
    @Override
    public final FirebaseWrapper firebaseWrapper() {
        return new FirebaseWrapper(contextHolder.context);
    }

    /**
     * Static accessors give other classes read access to the modules passed to the constructor.
     */
    public static AppModule accessAppModule(AppComponent component) {
        return component.appModule;
    }

    public static ContextHolder accessContextHolder(AppComponent component) {
        return component.contextHolder;
    }

    public static NetworkModule accessNetworkModule(AppComponent component) {
        return component.networkModule;
    }

    /**
     * Not cached here: every call goes back to ComponentHelpers.createService for a service of
     * this type.
     */
    public final LoyalFansApi apiService() {
        return (LoyalFansApi) ComponentHelpers.createService(this, LoyalFansApi.class);
    }

    public final TaggedRepository preferenceRepository() {
        SharedPreferences preferences = (SharedPreferences) preferencesProvider.get();
        Object sessionState = sessionStateProvider.get();
        // Only the SharedPreferences and SessionState are shared. The repository itself is new per
        // call, and 25 is passed through unchanged.
        return new TaggedRepository(25, preferences, sessionState);
    }

    public final ProfileApi profileApi() {
        return (ProfileApi) ComponentHelpers.createService(this, ProfileApi.class);
    }

    public final FeedApi feedApi() {
        return (FeedApi) ComponentHelpers.createService(this, FeedApi.class);
    }

    public final MessageRepository messageDao() {
        LFDatabase database = (LFDatabase) databaseProvider.get();
        MessageRepository messageDao = database.messageRepository();
        // Fails at provisioning time rather than handing a null DAO to the caller.
        Preconditions.checkNotNullFromProvides(messageDao);
        return messageDao;
    }

    /**
     * A new client is built per call. The token manager, authenticator and cookie jar come from
     * the shared providers, so every client sees the same session state. Connect, write and read
     * are all set from 60 with unit SECONDS for the write value.
     */
    public final OkHttpClient httpClient() {
        Context context = contextHolder.context;
        TokenProvider tokenManager = (TokenProvider) tokenManagerProvider.get();
        TokenAuthenticator authenticator = (TokenAuthenticator) authenticatorProvider.get();
        SessionCookieJar cookieJar = (SessionCookieJar) cookieJarProvider.get();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // mediaServerApi() builds the same client but passes 8 here instead of 12. A change to one
        // builder has to be copied to the other by hand.
        AuthInterceptor interceptor = new AuthInterceptor(context, tokenManager, 12);
        builder.addInterceptor(interceptor);
        builder.authenticator(authenticator);
        builder.cookieJar(cookieJar);
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        // Write timeout is stored straight into the field from checkDuration, while connect and
        // read go through setters.
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        return builder.build();
    }

    public final Retrofit retrofit() {
        OkHttpClient client = httpClient();
        // Gson is taken from NetworkModule. publicRepository() uses a plain GsonBuilder instead,
        // so its responses skip this configuration.
        Gson gson = GsonProvision.provideGson(this.networkModule);
        // Retrofit requires the base URL to end with "/", or build() throws
        // IllegalArgumentException. Relative endpoint paths resolve under "api/".
        Retrofit retrofit = new Retrofit.Builder().client(client).addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).baseUrl(ApiHost.url("https://www.backend.example/api/"))
                .build();
        return retrofit;
    }

    /**
     * Builds its own Retrofit rather than calling retrofit(), because the interceptor argument
     * differs. Timeouts, Gson, call adapter and base URL match retrofit().
     */
    public final MediaServerApi mediaServerApi() {
        Context context = contextHolder.context;
        TokenProvider tokenManager = (TokenProvider) tokenManagerProvider.get();
        TokenAuthenticator authenticator = (TokenAuthenticator) authenticatorProvider.get();
        SessionCookieJar cookieJar = (SessionCookieJar) cookieJarProvider.get();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        AuthInterceptor interceptor = new AuthInterceptor(context, tokenManager, 8);
        builder.addInterceptor(interceptor);
        builder.authenticator(authenticator);
        builder.cookieJar(cookieJar);
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();
        Gson gson = GsonProvision.provideGson(this.networkModule);
        Retrofit retrofit = new Retrofit.Builder().client(client).addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).baseUrl(ApiHost.url("https://www.backend.example/api/"))
                .build();
        // The MediaServerApi is created once per call of this method and not cached.
        Object service = retrofit.create(MediaServerApi.class);
        return (MediaServerApi) service;
    }

    public final ServiceRepository mediaServiceRepository() {
        // The MediaCache is the shared instance; the repository is new per call.
        return new ServiceRepository(contextHolder.context, (MediaCache) mediaCacheProvider.get());
    }

    public final FileHelper fileHelper() {
        Context context = contextHolder.context;
        return new FileHelper(context);
    }

    public final OrderApi orderApi() {
        return (OrderApi) ComponentHelpers.createService(this, OrderApi.class);
    }

    public final ServiceRepository notificationServiceRepository() {
        LoyalFansApi apiService = apiService();
        LFDatabase database = (LFDatabase) databaseProvider.get();
        MediaDao notificationDao = database.mediaDao();
        Preconditions.checkNotNullFromProvides(notificationDao);
        // 7 is passed through unchanged. The DAO comes from the shared database.
        return new ServiceRepository(7, apiService, notificationDao);
    }

    public final WalletApi walletApi() {
        return (WalletApi) ComponentHelpers.createService(this, WalletApi.class);
    }

    public final ConversationState userDao() {
        LFDatabase database = (LFDatabase) databaseProvider.get();
        ConversationState userDao = database.conversationState();
        Preconditions.checkNotNullFromProvides(userDao);
        return userDao;
    }

    public final SettingsApi settingsApi() {
        // SettingsApi holds the Retrofit interface of the settings endpoints.
        return new SettingsApi((UserSettingsApi) ComponentHelpers.createService(this, UserSettingsApi.class));
    }

    /**
     * The TaskRunner is shared, but a new PropertyStore is made for each source. Entries and items
     * start empty per instance.
     */
    public final LocalDataSource localDataSource() {
        Context context = contextHolder.context;
        Object taskRunner = taskRunnerProvider.get();
        PropertyStore propertyStore = propertyStore();
        LocalDataSource source = new LocalDataSource();
        source.context = context;
        source.taskRunner = taskRunner;
        source.propertyStore = propertyStore;
        source.entries = new HashMap<>();
        source.items = new ArrayList<>();
        return source;
    }

    public final PropertyStore propertyStore() {
        // Each call wraps the shared SharedPreferences with a Gson taken from NetworkModule.
        return new PropertyStore((SharedPreferences) preferencesProvider.get(), GsonProvision.provideGson(networkModule));
    }

    public final DefaultClientInfoProvider clientInfo() {
        return new DefaultClientInfoProvider("", "");
    }

    public final ContentResolver contentResolver() {
        ContentResolver contentResolver = contextHolder.context.getContentResolver();
        return contentResolver;
    }

    public final ChatApi chatApi() {
        return (ChatApi) ComponentHelpers.createService(this, ChatApi.class);
    }

    public final InboxDao channelDao() {
        LFDatabase database = (LFDatabase) databaseProvider.get();
        InboxDao channelDao = database.inboxDao();
        Preconditions.checkNotNullFromProvides(channelDao);
        return channelDao;
    }

    public final DataRepository channelRepository() {
        LoyalFansApi apiService = apiService();
        InboxDao channelDao = channelDao();
        MessageRepository messageDao = messageDao();
        LFDatabase database = (LFDatabase) databaseProvider.get();
        ResourceHub memberDao = database.resourceHub();
        Preconditions.checkNotNullFromProvides(memberDao);
        return new DataRepository(apiService, channelDao, messageDao, memberDao);
    }

    public final ContentApi contentApi() {
        return (ContentApi) ComponentHelpers.createService(this, ContentApi.class);
    }

    /**
     * Headers are fixed when the factory is built. The Authorization value holds the token read at
     * line 477, so a later token change is not seen by this factory. A token "abc" yields "Bearer
     * abc". A null token makes concat throw NullPointerException.
     */
    public final DefaultHttpDataSource.Factory mediaHttpFactory() {
        Context context = this.contextHolder.context;
        TokenProvider tokenManager = (TokenProvider) tokenManagerProvider.get();
        String token = tokenManager.getToken();
        HashMap headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
        headers.put("Origin", "https://www.backend.example");
        headers.put("User-Agent", tokenManager.getUserAgent());
        headers.put("Authorization", "Bearer ".concat(token));
        headers.put("Referer", "https://www.backend.example/");
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
        // The app name is read from the resource ID at the time of the call.
        String appName = context.getString(com.valvodor.loyalfanscreator.R.string.app_name);
        int sdkInt = Build.VERSION.SDK_INT;
        // Stays "?" when the package lookup throws NameNotFoundException, so the user agent always
        // gets built.
        String versionName = "?";
        try {
            String packageName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // the version stays "?"
        }
        // With app name "App", version "1.2" and release "13", this gives "App/1.2 (Linux;Android
        // 13) ExoPlayerLib/2.19.1".
        factory.setUserAgent(ComponentHelpers.appendAndBuild(new StringBuilder().append(appName).append("/").append(versionName).append(" (Linux;Android "),
                Build.VERSION.RELEASE, ") ExoPlayerLib/2.19.1"));
        // The factory swaps its request properties under its own lock, so a reader sees either the
        // old header set or the new one, never a mix.
        factory.setDefaultRequestProperties(headers);
        return factory;
    }

    /**
     * This client sets no authenticator and no cookie jar, unlike httpClient(). Requests through
     * PublicApi go without the shared cookie jar or authenticator, with BasicInterceptor(2) as the
     * only interceptor.
     */
    public final PublicRepository publicRepository() {
        Context context = contextHolder.context;
        LoyalFansApi apiService = apiService();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        BasicInterceptor interceptor = new BasicInterceptor(2);
        builder.addInterceptor(interceptor);
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();
        // A default Gson, not the NetworkModule one.
        Gson gson = new GsonBuilder().create();
        Object service = new Retrofit.Builder().client(client).addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).baseUrl(ApiHost.url("https://www.backend.example/api/"))
                .build().create(PublicApi.class);
        PublicApi publicApi = (PublicApi) service;
        return new PublicRepository(context, apiService, publicApi);
    }

    public final ContextService contextService() {
        // New per call; 3 is passed through unchanged.
        return new ContextService(contextHolder.context, 3);
    }

    public final LocalStorage localStorage() {
        return new LocalStorage(contextHolder.context, (SharedPreferences) preferencesProvider.get());
    }

    public final ContextHolder storageContextHolder() {
        // New per call, so callers never share a holder. The context is the shared one; 6 and
        // false are passed through as-is.
        return new ContextHolder(contextHolder.context, 6, false);
    }

    public final ApiRepository apiRepository() {
        return new ApiRepository(apiService());
    }

    public final SyncRepository syncRepository() {
        LoyalFansApi apiService = apiService();
        InboxDao channelDao = channelDao();
        LFDatabase database = (LFDatabase) databaseProvider.get();
        // Comes from the database, not from localDataSource() above. syncRepository() and
        // mainRepository() never see the HashMap-backed source built there.
        CameraOwner localDataSource = database.cameraOwner();
        Preconditions.checkNotNullFromProvides(localDataSource);
        JsonPreferences jsonPreferences = jsonPreferences();
        return new SyncRepository(apiService, channelDao, localDataSource, jsonPreferences);
    }

    public final TaggedRepository storageRepository() {
        // Builds a new LocalStorage and resolves the ContentResolver again on each call.
        return new TaggedRepository(20, localStorage(), contentResolver());
    }

    public final ResolverRepository resolverRepository() {
        return new ResolverRepository(21, localStorage(), contentResolver());
    }

    public final WalletRepository walletRepository() {
        return new WalletRepository(walletApi());
    }

    public final PreferenceAccessor preferenceAccessor() {
        SharedPreferences preferences = (SharedPreferences) preferencesProvider.get();
        // Only the SharedPreferences is shared; 23 is passed through unchanged.
        return new PreferenceAccessor(preferences, 23);
    }

    public final ContextHolder deviceContextHolder() {
        // Same as storageContextHolder() except for 8 in place of 6.
        return new ContextHolder(contextHolder.context, 8, false);
    }

    public final JsonPreferences jsonPreferences() {
        // New per call, over the same preferences and the NetworkModule Gson as propertyStore().
        return new JsonPreferences((SharedPreferences) preferencesProvider.get(), GsonProvision.provideGson(networkModule));
    }

    /**
     * DataRepository has a second constructor, used by channelRepository(). Argument order here
     * must match the eight-parameter one. The session, token manager, tracker and event bus are
     * shared; the rest are new per call.
     */
    public final DataRepository accountRepository() {
        return new DataRepository(apiService(), (UserSession) userSessionProvider.get(), preferenceRepository(),
                (TokenProvider) tokenManagerProvider.get(), jsonPreferences(), propertyStore(),
                (AnalyticsTracker) trackerProvider.get(), (AppEventBus) eventBusProvider.get());
    }

    /**
     * Every dependency is resolved before the constructor runs, in parameter order. Only the token
     * manager and tracker are pulled from providers here, and the database is reached through
     * databaseProvider; the others are new per call.
     */
    public final MainRepository mainRepository() {
        LoyalFansApi apiService = apiService();
        TaggedRepository preferenceRepository = preferenceRepository();
        TokenProvider tokenManager = (TokenProvider) tokenManagerProvider.get();
        JsonPreferences jsonPreferences = jsonPreferences();
        PropertyStore propertyStore = propertyStore();
        ConversationState userDao = userDao();
        InboxDao channelDao = channelDao();
        MessageRepository messageDao = messageDao();
        // Local copy of the field; all three get() calls below go through this one provider.
        Provider databaseProvider = this.databaseProvider;
        LFDatabase database = (LFDatabase) databaseProvider.get();
        CameraOwner localDataSource = database.cameraOwner();
        Preconditions.checkNotNullFromProvides(localDataSource);
        LFDatabase notificationDatabase = (LFDatabase) databaseProvider.get();
        MediaDao notificationDao = notificationDatabase.mediaDao();
        // Each DAO is checked right after lookup, so a null fails at its own step before the
        // repository is built.
        Preconditions.checkNotNullFromProvides(notificationDao);
        LFDatabase orderDatabase = (LFDatabase) databaseProvider.get();
        ReportDao orderDao = orderDatabase.reportDao();
        Preconditions.checkNotNullFromProvides(orderDao);
        ContextHolder storageHolder = storageContextHolder();
        AnalyticsTracker tracker = (AnalyticsTracker) trackerProvider.get();
        return new MainRepository(apiService, preferenceRepository, tokenManager, jsonPreferences, propertyStore, userDao,
                channelDao, messageDao, localDataSource, notificationDao, orderDao, storageHolder, tracker);
    }

    /**
     * The session store of the signed-in user (name, slug, settings the server sent), over the
     * app's shared preferences.
     */
    public final AppPrefsCameraHelper sessionPreferences() {
        return new AppPrefsCameraHelper((SharedPreferences) preferencesProvider.get(), GsonProvision.provideGson(networkModule));
    }

    public final NotificationPrefs notificationPrefs() {
        return new NotificationPrefs((SharedPreferences) preferencesProvider.get(), sessionPreferences());
    }

    private Scheduler2 conversationThemes;

    /** The conversations' theme lists, one for the app: logout empties them for every screen. */
    public final synchronized Scheduler2 conversationThemes() {
        if (conversationThemes == null) {
            conversationThemes = new Scheduler2((SharedPreferences) preferencesProvider.get(), GsonProvision.provideGson(networkModule));
        }
        return conversationThemes;
    }

    /**
     * The logout (MainMenuActivity, the settings' log out): the API, the session stores, every
     * table it empties and the theme lists, in the constructor's order.
     */
    public final LogoutManager logoutManager() {
        LFDatabase database = (LFDatabase) databaseProvider.get();
        return new LogoutManager(apiService(), notificationPrefs(), (TokenProvider) tokenManagerProvider.get(),
                sessionPreferences(), database.inboxDao(), database.mediaDao(), database.conversationState(),
                database.messageRepository(), database.resourceHub(), database.reportDao(),
                new AppInfo(contextHolder.context, 8, false), conversationThemes());
    }

    /** The posted notifications' state of the app's one NotificationUtilsImpl. */
    public final NotificationHelper notificationHelper() {
        return ((NotificationUtilsImpl) sessionCache.get()).getNotificationHelper();
    }
}
