/*
 * Builds and holds the app-wide object graph. Each binding has a provider field keyed by an
 * integer id, and each id's object is made by a SwitchingProvider case under one of three caching
 * wrappers. The plain methods build unscoped objects fresh on every call, from those shared
 * providers and from network pieces: OkHttp clients and Retrofit with Gson and RxJava 3 adapters.
 * The component is also the parent of Hilt's activity-retained and service components and answers
 * the entry-point interfaces for the app, fragments and workers. Shared state lives in the
 * provider fields, the two playback objects and the lazily built theme lists.
 */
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

public final class AppComponent extends AppWorkerBase implements AppEntryPoint, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, FragmentDependencies {
    /**
     * Holds the same reference as this, so code given the component can read it from a field.
     */
    public final AppComponent self = this;
    /**
     * Every factory method below that needs a Context reads it from this holder, so they all use
     * the context the holder had at construction, the same one copied into appContext.
     */
    public final ContextHolder contextHolder;
    /** The application context the view models take. */
    public final Context appContext;
    /**
     * Kept so the static accessors below can hand the module to code outside this class.
     */
    public final AppModule appModule;
    /**
     * Passed to GsonProvision.provideGson by every method that builds the app's configured Gson.
     */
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
    public final BindingProvider privacyPresetsProvider;
    public final BindingProvider binding5Provider;
    public final BindingProvider binding12Provider;
    public final BindingProvider binding11Provider;
    public final BindingProvider callRingtoneProvider;
    public final BindingProvider binding14Provider;
    public final BindingProvider sessionStateProvider;
    public final BindingProvider trackerProvider;
    public final BindingProvider subscriptionApiProvider;
    public final BindingProvider accountRepositoryProvider;
    public final BindingProvider notificationBusProvider;
    public final BindingProvider mediaUploaderProvider;
    public final BindingProvider audioPurchaseProvider;
    public final BindingProvider releaseFormSettingsProvider;
    public final BindingProvider crawlPlayerProvider;
    /**
     * Created once with the component and returned as is by mediaPlaybackBehavior(), so every
     * caller shares one instance.
     */
    public final MediaPlaybackBehavior mediaPlaybackBehavior = new MediaPlaybackBehavior();
    /**
     * Built once at construction; the provider below returns this same object on every get().
     */
    private final MediaStateListener mediaStateListener = new MediaStateListener();
    /** The media playback relay (a medium that starts pauses the one before), one for the app. */
    public final Provider<MediaStateListener> mediaStateListenerProvider = () -> mediaStateListener;
    public final BindingProvider calendarProvider;
    public final BindingProvider callServiceProvider;
    public final BindingProvider currencyFormatterProvider;
    public final BindingProvider tipsApiProvider;
    public final BindingProvider storeSettingsProvider;
    public final BindingProvider bundleApiProvider;
    public final BindingProvider conversationEventsProvider;
    public final BindingProvider coverGeneratorProvider;
    public final BindingProvider highlightEventsProvider;
    public final BindingProvider postEventsProvider;
    public final BindingProvider campaignApiProvider;
    public final BindingProvider releaseFormFormatterProvider;
    public final BindingProvider audioPlaybackProvider;
    public final BindingProvider blockListProvider;
    public final BindingProvider discountLimitsProvider;
    public final BindingProvider mediaEditorSettingsProvider;
    public final BindingProvider mediaCloudEventsProvider;
    public final BindingProvider commentEventsProvider;
    public final BindingProvider releaseFormApiProvider;
    public final BindingProvider chatSessionProvider;
    public final BindingProvider emailStatusProvider;
    public final BindingProvider userSessionProvider;
    public final BindingProvider priceRuleRepositoryProvider;
    public final BindingProvider priceRuleCacheProvider;
    public final BindingProvider purchaseHolderProvider;
    public final BindingProvider themeProvider;
    public final BindingProvider messagePriceProvider;
    public final BindingProvider notificationPrefsProvider;
    public final BindingProvider imageEditorProvider;
    public final BindingProvider imageCompressorProvider;
    public final BindingProvider discountFormatterProvider;
    public final BindingProvider discountStoreProvider;
    public final BindingProvider themeManagerProvider;
    public final BindingProvider fanDiscountEventsProvider;
    public final BindingProvider fanFormatterProvider;
    public final BindingProvider massMessageEventsProvider;
    public final BindingProvider videoStoreEventsProvider;
    public final BindingProvider videoStoreCacheProvider;
    public final BindingProvider storyUploadEventsProvider;
    public final BindingProvider userSettingsEventsProvider;
    public final BindingProvider privacySettingsProvider;
    public final BindingProvider formatterHolderProvider;
    public final BindingProvider regionProvider;
    public final BindingProvider camJamDurationsProvider;
    public final BindingProvider storyUploaderProvider;
    public final BindingProvider displayPrefsProvider;
    public final BindingProvider sessionEventsProvider;
    public final BindingProvider emailPrefsProvider;
    public final BindingProvider sharedPreferencesProvider;
    public final BindingProvider fanDiscountSourceProvider;
    public final BindingProvider globalDiscountSourceProvider;
    public final BindingProvider globalDiscountEventsProvider;
    public final BindingProvider liveEventsProvider;
    public final BindingProvider incomeFormatterProvider;
    public final BindingProvider recordedVideoEventsProvider;
    public final BindingProvider videoDownloaderProvider;
    public final BindingProvider priceLimitsProvider;
    public final BindingProvider priceEventsProvider;
    public final BindingProvider messagePriceSettingsProvider;
    public final BindingProvider fanDiscountDraftsProvider;
    public final BindingProvider globalDiscountDraftsProvider;
    public final BindingProvider videoDiscountDraftsProvider;
    public final BindingProvider postLabelEventsProvider;
    public final BindingProvider privateNotesEventsProvider;
    public final BindingProvider reactionTypeMapperProvider;
    public final BindingProvider reactionEventsProvider;
    public final BindingProvider salesEventsProvider;
    public final BindingProvider privacyApiProvider;
    public final BindingProvider privacyEventsProvider;
    public final BindingProvider eventBusProvider;
    public final BindingProvider menuOptionsProvider;
    public final BindingProvider storyViewerEventsProvider;
    public final BindingProvider storyEventsProvider;
    public final BindingProvider storyPlaybackProvider;
    public final BindingProvider locationSourceProvider;
    public final BindingProvider videoStoreSettingsEventsProvider;
    public final BindingProvider watermarkEventsProvider;
    public final BindingProvider followerMapperProvider;
    public final BindingProvider userSettingsNavigatorProvider;
    public final BindingProvider conversationRepositoryProvider;
    public final BindingProvider activityViewModel;
    public final BindingProvider sessionManager;
    public final BindingProvider userProfilePrefs;
    public final BindingProvider reactionsApiProvider;
    public final BindingProvider storyRepositoryProvider;
    public final BindingProvider liveSettingsSourceProvider;
    public final BindingProvider streamSettingsSourceProvider;
    public final BindingProvider automationFieldsProvider;
    public final BindingProvider blockReasonsProvider;
    public final BindingProvider incomeChartFormatterProvider;
    public final BindingProvider internalNotificationPrefsProvider;
    public final BindingProvider streamSettingsEventsProvider;
    public final BindingProvider analyticsProvider;
    public final BindingProvider currentUserApi;
    public final BindingProvider menuBadgesProvider;
    public final BindingProvider conversationThemesProvider;
    public final BindingProvider unreadCounterProvider;
    public final BindingProvider liveStatusProvider;
    public final BindingProvider pinnedPostsProvider;
    public final BindingProvider processApiProvider;
    public final BindingProvider profileEventsProvider;
    public final BindingProvider notificationStatusProvider;
    public final BindingProvider postDraftStoreProvider;
    // Factories of the two workers, handed to WorkManager by CustomWorkManagerInitializer.
    public final BindingProvider uploadOfflinePostsWorkerFactory;
    public final BindingProvider uploadOnMediaCloudWorkerFactory;
    // The app's notifications (NotificationUtilsImpl), one for the whole app.
    public final BindingProvider sessionCache;
    // The socket connection and the bus its events go out on, one each for the app.
    public final BindingProvider socketEventManagerProvider;
    /**
     * Like the other scoped fields, this one only stores a provider; the object behind it is made
     * when get() is first called on the wrapper.
     */
    public final BindingProvider eventDispatcherProvider;

    public AppComponent(AppModule appModule, ContextHolder contextHolder, NetworkModule networkModule,
            AuxiliaryModule auxiliaryModule) {
        super();
        // One sentinel value, read once, marks both hand-built SingleCheckProviders as not yet
        // holding an instance.
        Object uninitialized = SingleCheckProvider.UNINITIALIZED;
        // The holder is stored before any provider is created, because each SwitchingProvider
        // receives this component. Any binding resolved while the constructor still runs would see
        // the provider fields assigned after that point as null.
        this.contextHolder = contextHolder;
        this.appContext = contextHolder.context;
        this.appModule = appModule;
        this.networkModule = networkModule;
        // Three wrappings are used. Ids 0, 13, 14, 18, 19 and 93 go through Memoizer.memoize
        // around a SwitchingProvider, ids 5 and 11 through a SingleCheckProvider built in place,
        // and the rest through ComponentHelpers.cachedProvider.
        mediaCacheProvider = Memoizer.memoize(new SwitchingProvider(this, 0));
        // Assignment order does not follow id order; preferences is id 3 and the token manager id
        // 2. A field's id, not its place in this list, picks the SwitchingProvider case that
        // builds it.
        preferencesProvider = ComponentHelpers.cachedProvider(this, 3);
        tokenManagerProvider = ComponentHelpers.cachedProvider(this, 2);
        binding4Provider = ComponentHelpers.cachedProvider(this, 4);
        binding1Provider = ComponentHelpers.cachedProvider(this, 1);
        databaseProvider = ComponentHelpers.cachedProvider(this, 6);
        taskRunnerProvider = ComponentHelpers.cachedProvider(this, 7);
        authenticatorProvider = ComponentHelpers.cachedProvider(this, 8);
        cookieJarProvider = ComponentHelpers.cachedProvider(this, 9);
        privacyPresetsProvider = ComponentHelpers.cachedProvider(this, 10);
        // Ids 5 and 11 are wrapped by hand. The SwitchingProvider for the id becomes the delegate,
        // and instance starts at the sentinel until the first get().
        SwitchingProvider switchingProvider5 = new SwitchingProvider(this, 5);
        SingleCheckProvider singleCheck5 = new SingleCheckProvider();
        singleCheck5.instance = uninitialized;
        singleCheck5.delegate = switchingProvider5;
        binding5Provider = singleCheck5;
        // Id 12 sits between the two hand-built wrappers but uses the ordinary cachedProvider
        // path.
        binding12Provider = ComponentHelpers.cachedProvider(this, 12);
        SwitchingProvider switchingProvider11 = new SwitchingProvider(this, 11);
        SingleCheckProvider singleCheck11 = new SingleCheckProvider();
        singleCheck11.instance = uninitialized;
        singleCheck11.delegate = switchingProvider11;
        binding11Provider = singleCheck11;
        callRingtoneProvider = Memoizer.memoize(new SwitchingProvider(this, 13));
        binding14Provider = Memoizer.memoize(new SwitchingProvider(this, 14));
        sessionStateProvider = ComponentHelpers.cachedProvider(this, 15);
        trackerProvider = ComponentHelpers.cachedProvider(this, 16);
        subscriptionApiProvider = ComponentHelpers.cachedProvider(this, 17);
        accountRepositoryProvider = Memoizer.memoize(new SwitchingProvider(this, 18));
        notificationBusProvider = Memoizer.memoize(new SwitchingProvider(this, 19));
        mediaUploaderProvider = ComponentHelpers.cachedProvider(this, 20);
        audioPurchaseProvider = ComponentHelpers.cachedProvider(this, 21);
        releaseFormSettingsProvider = ComponentHelpers.cachedProvider(this, 22);
        crawlPlayerProvider = ComponentHelpers.cachedProvider(this, 23);
        calendarProvider = ComponentHelpers.cachedProvider(this, 24);
        callServiceProvider = ComponentHelpers.cachedProvider(this, 25);
        currencyFormatterProvider = ComponentHelpers.cachedProvider(this, 26);
        tipsApiProvider = ComponentHelpers.cachedProvider(this, 27);
        storeSettingsProvider = ComponentHelpers.cachedProvider(this, 28);
        bundleApiProvider = ComponentHelpers.cachedProvider(this, 29);
        conversationEventsProvider = ComponentHelpers.cachedProvider(this, 30);
        coverGeneratorProvider = ComponentHelpers.cachedProvider(this, 31);
        highlightEventsProvider = ComponentHelpers.cachedProvider(this, 32);
        postEventsProvider = ComponentHelpers.cachedProvider(this, 33);
        campaignApiProvider = ComponentHelpers.cachedProvider(this, 34);
        releaseFormFormatterProvider = ComponentHelpers.cachedProvider(this, 35);
        audioPlaybackProvider = ComponentHelpers.cachedProvider(this, 36);
        blockListProvider = ComponentHelpers.cachedProvider(this, 37);
        discountLimitsProvider = ComponentHelpers.cachedProvider(this, 38);
        mediaEditorSettingsProvider = ComponentHelpers.cachedProvider(this, 39);
        mediaCloudEventsProvider = ComponentHelpers.cachedProvider(this, 40);
        commentEventsProvider = ComponentHelpers.cachedProvider(this, 41);
        releaseFormApiProvider = ComponentHelpers.cachedProvider(this, 42);
        chatSessionProvider = ComponentHelpers.cachedProvider(this, 43);
        emailStatusProvider = ComponentHelpers.cachedProvider(this, 44);
        userSessionProvider = ComponentHelpers.cachedProvider(this, 45);
        priceRuleRepositoryProvider = ComponentHelpers.cachedProvider(this, 46);
        priceRuleCacheProvider = ComponentHelpers.cachedProvider(this, 47);
        purchaseHolderProvider = ComponentHelpers.cachedProvider(this, 48);
        themeProvider = ComponentHelpers.cachedProvider(this, 49);
        messagePriceProvider = ComponentHelpers.cachedProvider(this, 50);
        notificationPrefsProvider = ComponentHelpers.cachedProvider(this, 51);
        imageEditorProvider = ComponentHelpers.cachedProvider(this, 52);
        imageCompressorProvider = ComponentHelpers.cachedProvider(this, 53);
        discountFormatterProvider = ComponentHelpers.cachedProvider(this, 54);
        discountStoreProvider = ComponentHelpers.cachedProvider(this, 55);
        themeManagerProvider = ComponentHelpers.cachedProvider(this, 56);
        fanDiscountEventsProvider = ComponentHelpers.cachedProvider(this, 57);
        fanFormatterProvider = ComponentHelpers.cachedProvider(this, 58);
        massMessageEventsProvider = ComponentHelpers.cachedProvider(this, 59);
        videoStoreEventsProvider = ComponentHelpers.cachedProvider(this, 60);
        videoStoreCacheProvider = ComponentHelpers.cachedProvider(this, 61);
        storyUploadEventsProvider = ComponentHelpers.cachedProvider(this, 62);
        userSettingsEventsProvider = ComponentHelpers.cachedProvider(this, 63);
        privacySettingsProvider = ComponentHelpers.cachedProvider(this, 64);
        formatterHolderProvider = ComponentHelpers.cachedProvider(this, 65);
        regionProvider = ComponentHelpers.cachedProvider(this, 66);
        camJamDurationsProvider = ComponentHelpers.cachedProvider(this, 67);
        storyUploaderProvider = ComponentHelpers.cachedProvider(this, 68);
        displayPrefsProvider = ComponentHelpers.cachedProvider(this, 69);
        sessionEventsProvider = ComponentHelpers.cachedProvider(this, 70);
        emailPrefsProvider = ComponentHelpers.cachedProvider(this, 71);
        sharedPreferencesProvider = ComponentHelpers.cachedProvider(this, 72);
        fanDiscountSourceProvider = ComponentHelpers.cachedProvider(this, 73);
        globalDiscountSourceProvider = ComponentHelpers.cachedProvider(this, 74);
        globalDiscountEventsProvider = ComponentHelpers.cachedProvider(this, 75);
        liveEventsProvider = ComponentHelpers.cachedProvider(this, 76);
        incomeFormatterProvider = ComponentHelpers.cachedProvider(this, 77);
        recordedVideoEventsProvider = ComponentHelpers.cachedProvider(this, 78);
        videoDownloaderProvider = ComponentHelpers.cachedProvider(this, 79);
        priceLimitsProvider = ComponentHelpers.cachedProvider(this, 80);
        priceEventsProvider = ComponentHelpers.cachedProvider(this, 81);
        messagePriceSettingsProvider = ComponentHelpers.cachedProvider(this, 82);
        fanDiscountDraftsProvider = ComponentHelpers.cachedProvider(this, 83);
        globalDiscountDraftsProvider = ComponentHelpers.cachedProvider(this, 84);
        videoDiscountDraftsProvider = ComponentHelpers.cachedProvider(this, 85);
        postLabelEventsProvider = ComponentHelpers.cachedProvider(this, 86);
        privateNotesEventsProvider = ComponentHelpers.cachedProvider(this, 87);
        reactionTypeMapperProvider = ComponentHelpers.cachedProvider(this, 88);
        reactionEventsProvider = ComponentHelpers.cachedProvider(this, 89);
        salesEventsProvider = ComponentHelpers.cachedProvider(this, 90);
        privacyApiProvider = ComponentHelpers.cachedProvider(this, 91);
        privacyEventsProvider = ComponentHelpers.cachedProvider(this, 92);
        // The event bus is one of the Memoizer-wrapped ids; accountRepository() reads it through
        // this field.
        eventBusProvider = Memoizer.memoize(new SwitchingProvider(this, 93));
        menuOptionsProvider = ComponentHelpers.cachedProvider(this, 94);
        storyViewerEventsProvider = ComponentHelpers.cachedProvider(this, 95);
        storyEventsProvider = ComponentHelpers.cachedProvider(this, 96);
        storyPlaybackProvider = ComponentHelpers.cachedProvider(this, 97);
        locationSourceProvider = ComponentHelpers.cachedProvider(this, 98);
        videoStoreSettingsEventsProvider = ComponentHelpers.cachedProvider(this, 99);
        watermarkEventsProvider = ComponentHelpers.cachedProvider(this, 100);
        followerMapperProvider = ComponentHelpers.cachedProvider(this, 101);
        userSettingsNavigatorProvider = ComponentHelpers.cachedProvider(this, 102);
        conversationRepositoryProvider = ComponentHelpers.cachedProvider(this, 103);
        activityViewModel = ComponentHelpers.cachedProvider(this, 104);
        sessionManager = ComponentHelpers.cachedProvider(this, 105);
        userProfilePrefs = ComponentHelpers.cachedProvider(this, 106);
        reactionsApiProvider = ComponentHelpers.cachedProvider(this, 107);
        storyRepositoryProvider = ComponentHelpers.cachedProvider(this, 108);
        liveSettingsSourceProvider = ComponentHelpers.cachedProvider(this, 109);
        streamSettingsSourceProvider = ComponentHelpers.cachedProvider(this, 110);
        automationFieldsProvider = ComponentHelpers.cachedProvider(this, 111);
        ComponentHelpers.cachedProvider(this, 112);
        blockReasonsProvider = ComponentHelpers.cachedProvider(this, 113);
        incomeChartFormatterProvider = ComponentHelpers.cachedProvider(this, 114);
        internalNotificationPrefsProvider = ComponentHelpers.cachedProvider(this, 115);
        streamSettingsEventsProvider = ComponentHelpers.cachedProvider(this, 116);
        analyticsProvider = ComponentHelpers.cachedProvider(this, 117);
        currentUserApi = ComponentHelpers.cachedProvider(this, 118);
        menuBadgesProvider = ComponentHelpers.cachedProvider(this, 119);
        conversationThemesProvider = ComponentHelpers.cachedProvider(this, 120);
        unreadCounterProvider = ComponentHelpers.cachedProvider(this, 121);
        liveStatusProvider = ComponentHelpers.cachedProvider(this, 122);
        pinnedPostsProvider = ComponentHelpers.cachedProvider(this, 123);
        processApiProvider = ComponentHelpers.cachedProvider(this, 124);
        profileEventsProvider = ComponentHelpers.cachedProvider(this, 125);
        notificationStatusProvider = ComponentHelpers.cachedProvider(this, 126);
        postDraftStoreProvider = ComponentHelpers.cachedProvider(this, 127);
        // Ids 128 and 129 produce the two worker factories named in the field comment.
        uploadOfflinePostsWorkerFactory = ComponentHelpers.cachedProvider(this, 128);
        uploadOnMediaCloudWorkerFactory = ComponentHelpers.cachedProvider(this, 129);
        // Id 130 is read by notificationHelper() and notificationUtils(), which cast the same
        // object to two different types.
        sessionCache = ComponentHelpers.cachedProvider(this, 130);
        // The last two ids, 131 and 132, are the socket manager and its dispatcher. They are
        // assigned last, after every provider they could depend on.
        socketEventManagerProvider = ComponentHelpers.cachedProvider(this, 131);
        eventDispatcherProvider = ComponentHelpers.cachedProvider(this, 132);
    }

    /**
     * Builds the component an activity keeps across configuration changes (Hilt's
     * ActivityRetainedComponentManager asks for it).
     */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A new builder is made on each call, with this component as its parent, so every
        // retained-activity component can reach the app-wide providers.
        return new ParentComponent.Builder(this);
    }

    /**
     * Builds the component of a service (Hilt's ServiceComponentManager asks for it): the services
     * read their bindings through it from this component.
     */
    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        // Inside the anonymous builder, this would mean the builder, so the component is captured
        // here under its own name.
        AppComponent root = this;
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(android.app.Service service) {
                // The Service argument is not stored anywhere; the builder returns itself so
                // chained calls keep working.
                return this;
            }

            @Override
            public ServiceComponent build() {
                // Each build() makes a new SettingsEventRelay over the same root, so every service
                // component reads the same app-wide bindings.
                return new SettingsEventRelay(root);
            }
        };
    }

    /**
     * The notifications factory the services build their notifications with; new per call.
     */
    public final RoleHolder notificationsFactory() {
        // A fresh RoleHolder over the application context on every call; nothing is cached here.
        return new RoleHolder(contextHolder.context);
    }

    /**
     * What LoyalfansApp takes when it is created; a new wrapper on each call.
     */
    @Override
    public final FirebaseWrapper firebaseWrapper() {
        // Each call creates a separate FirebaseWrapper over the application context.
        return new FirebaseWrapper(contextHolder.context);
    }

    /** The module the main-thread handlers of the view models come from (the app module). */
    public static AppModule accessHandlerModule(AppComponent component) {
        // Returns the same field as accessAppModule, so both accessors give the one AppModule
        // passed to the constructor.
        return component.appModule;
    }

    public static AppModule accessAppModule(AppComponent component) {
        return component.appModule;
    }

    /**
     * The static accessors give code outside this class the constructor's modules and holder
     * without going through a binding.
     */
    public static ContextHolder accessContextHolder(AppComponent component) {
        return component.contextHolder;
    }

    public static NetworkModule accessNetworkModule(AppComponent component) {
        return component.networkModule;
    }

    /**
     * Each call goes through ComponentHelpers.createService with this component and the interface
     * class. The methods below call it again rather than keeping a result.
     */
    public final LoyalFansApi apiService() {
        return (LoyalFansApi) ComponentHelpers.createService(this, LoyalFansApi.class);
    }

    public final TaggedRepository preferenceRepository() {
        // Both inputs are scoped bindings. Only the TaggedRepository wrapping them is new on each
        // call, with 25 passed as its first argument.
        SharedPreferences preferences = (SharedPreferences) preferencesProvider.get();
        Object sessionState = sessionStateProvider.get();
        return new TaggedRepository(25, preferences, sessionState);
    }

    public final ProfileApi profileApi() {
        return (ProfileApi) ComponentHelpers.createService(this, ProfileApi.class);
    }

    public final FeedApi feedApi() {
        return (FeedApi) ComponentHelpers.createService(this, FeedApi.class);
    }

    public final MessageApi messageApi() {
        return (MessageApi) ComponentHelpers.createService(this, MessageApi.class);
    }

    public final PostService postService() {
        return (PostService) ComponentHelpers.createService(this, PostService.class);
    }

    public final MessageRepository messageDao() {
        LFDatabase database = (LFDatabase) databaseProvider.get();
        MessageRepository messageDao = database.messageRepository();
        // Dagger's checkNotNullFromProvides throws NullPointerException if the database returns
        // null, so this method never hands out a null DAO.
        Preconditions.checkNotNullFromProvides(messageDao);
        // The media uploaders read their files and settings through the application's context.
        messageDao.context = contextHolder.context;
        // The context is written on every call, so any caller of this method leaves the DAO
        // pointing at the application context.
        return messageDao;
    }

    /**
     * Builds a new OkHttpClient per call, each with its own connection pool and dispatcher, as a
     * fresh OkHttp builder gives.
     */
    public final OkHttpClient httpClient() {
        Context context = contextHolder.context;
        TokenProvider tokenManager = (TokenProvider) tokenManagerProvider.get();
        TokenAuthenticator authenticator = (TokenAuthenticator) authenticatorProvider.get();
        SessionCookieJar cookieJar = (SessionCookieJar) cookieJarProvider.get();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The interceptor is an application interceptor, so it runs once per call before OkHttp's
        // retries and redirects, with the token manager and 12 as arguments.
        AuthInterceptor interceptor = new AuthInterceptor(context, tokenManager, 12);
        builder.addInterceptor(interceptor);
        // OkHttp asks the authenticator for a retried request when a response comes back 401.
        // Returning null from it ends the attempt with that response.
        builder.authenticator(authenticator);
        builder.cookieJar(cookieJar);
        // All three timeouts are 60 seconds, replacing OkHttp's 10-second defaults; a stalled
        // upload or read fails after a minute of inactivity.
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        return builder.build();
    }

    public final Retrofit retrofit() {
        // A fresh client per Retrofit instance, so clients built by separate calls share neither
        // connections nor threads.
        OkHttpClient client = httpClient();
        Gson gson = GsonProvision.provideGson(this.networkModule);
        // The Gson converter maps request and response bodies with the module's Gson, and the
        // RxJava 3 adapter lets the interface methods return RxJava types. Retrofit rejects a base
        // URL whose path does not end in a slash.
        Retrofit retrofit = new Retrofit.Builder().client(client).addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).baseUrl(ApiHost.url("https://www.backend.example/api/"))
                .build();
        return retrofit;
    }

    public final MediaServerApi mediaServerApi() {
        Context context = contextHolder.context;
        TokenProvider tokenManager = (TokenProvider) tokenManagerProvider.get();
        TokenAuthenticator authenticator = (TokenAuthenticator) authenticatorProvider.get();
        SessionCookieJar cookieJar = (SessionCookieJar) cookieJarProvider.get();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Same client setup as httpClient(), apart from the 8 passed to AuthInterceptor instead of
        // 12. The two are kept as separate code paths.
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
        // Retrofit.create returns a dynamic proxy implementing the interface, so the cast that
        // follows matches the requested class.
        Object service = retrofit.create(MediaServerApi.class);
        return (MediaServerApi) service;
    }

    public final ServiceRepository mediaServiceRepository() {
        // A new repository per call over the application context and the scoped media cache of id
        // 0.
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
        // The main API service is created anew here, then paired with the media DAO and the value
        // 7 in a fresh repository.
        LoyalFansApi apiService = apiService();
        LFDatabase database = (LFDatabase) databaseProvider.get();
        MediaDao notificationDao = database.mediaDao();
        Preconditions.checkNotNullFromProvides(notificationDao);
        // The DAO was null-checked above, so the repository is never built over a null DAO.
        return new ServiceRepository(7, apiService, notificationDao);
    }

    public final WalletApi walletApi() {
        return (WalletApi) ComponentHelpers.createService(this, WalletApi.class);
    }

    public final ConversationState userDao() {
        LFDatabase database = (LFDatabase) databaseProvider.get();
        // conversationState() is the table behind the name userDao; it is null-checked like every
        // DAO in this class.
        ConversationState userDao = database.conversationState();
        Preconditions.checkNotNullFromProvides(userDao);
        return userDao;
    }

    /**
     * A new SettingsApi per call, wrapping a newly created UserSettingsApi service.
     */
    public final SettingsApi settingsApi() {
        // SettingsApi holds the Retrofit interface of the settings endpoints.
        return new SettingsApi((UserSettingsApi) ComponentHelpers.createService(this, UserSettingsApi.class));
    }

    /**
     * Builds a LocalDataSource by assigning its fields directly, not through a constructor. The
     * task runner is the shared binding of id 7; the property store is built new by
     * propertyStore().
     */
    public final LocalDataSource localDataSource() {
        Context context = contextHolder.context;
        Object taskRunner = taskRunnerProvider.get();
        PropertyStore propertyStore = propertyStore();
        LocalDataSource source = new LocalDataSource();
        source.context = context;
        source.taskRunner = taskRunner;
        source.propertyStore = propertyStore;
        // Fresh empty collections for each instance, so two LocalDataSources never share entries
        // or items.
        source.entries = new HashMap<>();
        source.items = new ArrayList<>();
        return source;
    }

    /**
     * New on every call. The preferences are the shared binding, but provideGson runs again each
     * time.
     */
    public final PropertyStore propertyStore() {
        return new PropertyStore((SharedPreferences) preferencesProvider.get(), GsonProvision.provideGson(networkModule));
    }

    public final DefaultClientInfoProvider clientInfo() {
        return new DefaultClientInfoProvider("", "");
    }

    /**
     * Reads the resolver from the application context, not from an activity, so it stays usable
     * after screens are gone.
     */
    public final ContentResolver contentResolver() {
        return contextHolder.context.getContentResolver();
    }

    public final ChatApi chatApi() {
        return (ChatApi) ComponentHelpers.createService(this, ChatApi.class);
    }

    /**
     * Every caller gets the inbox table this way; conversationDao() simply delegates here.
     */
    public final InboxDao channelDao() {
        LFDatabase database = (LFDatabase) databaseProvider.get();
        InboxDao channelDao = database.inboxDao();
        Preconditions.checkNotNullFromProvides(channelDao);
        return channelDao;
    }

    /**
     * The repository combines the API, the inbox and message tables, and the resource hub. Calling
     * messageDao() here also writes the application context onto that DAO.
     */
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
     * Headers are fixed when the factory is built, with the token read at that moment. A later
     * token change is seen only by a factory requested after it.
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
        // String.concat throws NullPointerException on a null argument, so a missing token fails
        // here. A token "abc" gives "Bearer abc".
        headers.put("Authorization", "Bearer ".concat(token));
        headers.put("Referer", "https://www.backend.example/");
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
        // The app's name from its string resources starts the player's user-agent string.
        String appName = context.getString(com.valvodor.loyalfanscreator.R.string.app_name);
        int sdkInt = Build.VERSION.SDK_INT;
        String versionName = "?";
        try {
            String packageName = context.getPackageName();
            // Flag 0 asks the package manager for the basic package info only. A
            // NameNotFoundException leaves versionName at "?".
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // the version stays "?"
        }
        // The prefix reads name/version (Linux;Android , then appendAndBuild gets the OS release
        // and the closing part. With name "App", version "2.0" and release "14", the prefix is
        // "App/2.0 (Linux;Android ".
        factory.setUserAgent(ComponentHelpers.appendAndBuild(new StringBuilder().append(appName).append("/").append(versionName).append(" (Linux;Android "),
                Build.VERSION.RELEASE, ") ExoPlayerLib/2.19.1"));
        // The factory swaps its request properties under its own lock, so a reader sees either the
        // old header set or the new one, never a mix.
        factory.setDefaultRequestProperties(headers);
        return factory;
    }

    /**
     * Builds its own client for the public endpoints: only a BasicInterceptor, with no token
     * interceptor, authenticator or cookie jar, and the same 60-second timeouts.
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
        // A default Gson from GsonBuilder, not provideGson, so the public responses are parsed
        // without the module's Gson configuration.
        Gson gson = new GsonBuilder().create();
        Object service = new Retrofit.Builder().client(client).addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).baseUrl(ApiHost.url("https://www.backend.example/api/"))
                .build().create(PublicApi.class);
        PublicApi publicApi = (PublicApi) service;
        // The repository gets both the authenticated main API and this separately built public
        // API.
        return new PublicRepository(context, apiService, publicApi);
    }

    /**
     * A new ContextService per call over the application context, with 3 as its second argument.
     */
    public final ContextService contextService() {
        return new ContextService(contextHolder.context, 3);
    }

    public final LocalStorage localStorage() {
        // A new LocalStorage per call, sharing the scoped preferences with the other preference
        // wrappers.
        return new LocalStorage(contextHolder.context, (SharedPreferences) preferencesProvider.get());
    }

    public final ContextHolder storageContextHolder() {
        // A new ContextHolder each call, with 6 and false. deviceContextHolder() differs only in
        // passing 8.
        return new ContextHolder(contextHolder.context, 6, false);
    }

    public final ApiRepository apiRepository() {
        return new ApiRepository(apiService());
    }

    /**
     * Builds the inbox and camera-owner DAOs and a fresh JsonPreferences, each DAO null-checked
     * before the repository is made.
     */
    public final SyncRepository syncRepository() {
        LoyalFansApi apiService = apiService();
        InboxDao channelDao = channelDao();
        LFDatabase database = (LFDatabase) databaseProvider.get();
        CameraOwner localDataSource = database.cameraOwner();
        Preconditions.checkNotNullFromProvides(localDataSource);
        JsonPreferences jsonPreferences = jsonPreferences();
        return new SyncRepository(apiService, channelDao, localDataSource, jsonPreferences);
    }

    public final TaggedRepository storageRepository() {
        // storageRepository() and resolverRepository() take the same inputs and differ in type and
        // in the number passed first, 20 or 21.
        return new TaggedRepository(20, localStorage(), contentResolver());
    }

    public final ResolverRepository resolverRepository() {
        return new ResolverRepository(21, localStorage(), contentResolver());
    }

    /**
     * A new repository over a newly created wallet service on each call.
     */
    public final WalletRepository walletRepository() {
        return new WalletRepository(walletApi());
    }

    /**
     * A new accessor per call over the shared preferences, with 23 passed second.
     */
    public final PreferenceAccessor preferenceAccessor() {
        SharedPreferences preferences = (SharedPreferences) preferencesProvider.get();
        return new PreferenceAccessor(preferences, 23);
    }

    public final ContextHolder deviceContextHolder() {
        return new ContextHolder(contextHolder.context, 8, false);
    }

    /**
     * New per call. Its Gson comes from provideGson, so it reads and writes JSON the same way as
     * propertyStore().
     */
    public final JsonPreferences jsonPreferences() {
        return new JsonPreferences((SharedPreferences) preferencesProvider.get(), GsonProvision.provideGson(networkModule));
    }

    /**
     * Arguments go in the order the DataRepository constructor takes them. Five are the scoped
     * bindings for user session, token manager, tracker and event bus, and four are built fresh by
     * this component's methods.
     */
    public final DataRepository accountRepository() {
        return new DataRepository(apiService(), (UserSession) userSessionProvider.get(), preferenceRepository(),
                (TokenProvider) tokenManagerProvider.get(), jsonPreferences(), propertyStore(),
                (AnalyticsTracker) trackerProvider.get(), (AppEventBus) eventBusProvider.get());
    }

    /**
     * Builds every input fresh except the token manager, database and tracker, which come from
     * scoped providers. The tables are taken one by one so each can be null-checked before
     * MainRepository is created.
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
        // The field is copied to a local Provider and asked three times, once per table taken
        // below.
        Provider databaseProvider = this.databaseProvider;
        LFDatabase database = (LFDatabase) databaseProvider.get();
        CameraOwner localDataSource = database.cameraOwner();
        Preconditions.checkNotNullFromProvides(localDataSource);
        // A null media or report table throws in its check before MainRepository is constructed.
        LFDatabase notificationDatabase = (LFDatabase) databaseProvider.get();
        MediaDao notificationDao = notificationDatabase.mediaDao();
        Preconditions.checkNotNullFromProvides(notificationDao);
        LFDatabase orderDatabase = (LFDatabase) databaseProvider.get();
        ReportDao orderDao = orderDatabase.reportDao();
        Preconditions.checkNotNullFromProvides(orderDao);
        // storageContextHolder() makes a new holder with 6 for this repository, as it does on
        // every call.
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
        // A new store on each call. State lives in the shared preferences, so separate instances
        // see the same saved values.
        return new AppPrefsCameraHelper((SharedPreferences) preferencesProvider.get(), GsonProvision.provideGson(networkModule));
    }

    public final NotificationPrefs notificationPrefs() {
        // Each NotificationPrefs gets its own fresh sessionPreferences() over the same shared
        // preferences.
        return new NotificationPrefs((SharedPreferences) preferencesProvider.get(), sessionPreferences());
    }

    /**
     * Null until conversationThemes() first runs; read and written only inside that synchronized
     * method.
     */
    private Scheduler2 conversationThemes;

    /** The conversations' theme lists, one for the app: logout empties them for every screen. */
    public final synchronized Scheduler2 conversationThemes() {
        // The method is synchronized on this component, so concurrent first calls create one
        // instance. The first call builds it, and every later call returns that same object.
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
        // The database is read once, and all six tables for the logout come from that one
        // instance.
        LFDatabase database = (LFDatabase) databaseProvider.get();
        // The LogoutManager is new per call, but the theme lists it gets are the shared instance,
        // so clearing them through any LogoutManager empties them for every reader.
        return new LogoutManager(apiService(), notificationPrefs(), (TokenProvider) tokenManagerProvider.get(),
                sessionPreferences(), database.inboxDao(), database.mediaDao(), database.conversationState(),
                database.messageRepository(), database.resourceHub(), database.reportDao(),
                new AppInfo(contextHolder.context, 8, false), conversationThemes());
    }

    /** The posted notifications' state of the app's one NotificationUtilsImpl. */
    public final NotificationHelper notificationHelper() {
        // The object of id 130 is cast to NotificationUtilsImpl. Any other type there would throw
        // ClassCastException on this call.
        return ((NotificationUtilsImpl) sessionCache.get()).getNotificationHelper();
    }

    /** The app's preferences, as the screens that store small settings read them; new per call. */
    public final ReactionsHelper reactionsHelper() {
        // New per call, over the shared preferences and a Gson from provideGson.
        return new ReactionsHelper((SharedPreferences) preferencesProvider.get(), GsonProvision.provideGson(networkModule));
    }

    public final AndroidResourceHelper resourceHelper() {
        // A new helper per call over the application context.
        return new AndroidResourceHelper(contextHolder.context);
    }

    /** The conversations list, one for the app (conversationStore() is the same list). */
    public final ConversationRepository conversationRepository() {
        // Returns the object of id 103, cast to ConversationRepository.
        return (ConversationRepository) conversationRepositoryProvider.get();
    }

    public final ConversationRepository conversationStore() {
        // Just delegates, so both names return the same scoped object.
        return conversationRepository();
    }

    /** The media of a conversation, over the messaging API. */
    public final MessageMediaMapper mediaRepository() {
        // A new mapper per call over a newly created main API service.
        return new MessageMediaMapper(apiService());
    }

    /** The user endpoints (balance, blocked members, reports). */
    public final UserApi userApi() {
        // Each call creates the service through ComponentHelpers.createService.
        return (UserApi) ComponentHelpers.createService(this, UserApi.class);
    }

    public final UserApi referralApi() {
        // Goes through userApi(), so referrals use the same user endpoints interface.
        return userApi();
    }

    public final VideoStoreApi videoCatalogApi() {
        // Created per call through createService, like the other API interfaces.
        return (VideoStoreApi) ComponentHelpers.createService(this, VideoStoreApi.class);
    }

    public final MediaCloudEncodeApi mediaCloudApi() {
        // The media cloud encoding endpoints, created per call through createService.
        return (MediaCloudEncodeApi) ComponentHelpers.createService(this, MediaCloudEncodeApi.class);
    }

    /** The media downloads: the download URL of a file and the file itself. */
    public final AppDependencies galleryRepository() {
        // A new instance per call with the application context, the main API and a freshly created
        // file download service.
        return new AppDependencies(contextHolder.context, apiService(),
                (FileDownloadApi) ComponentHelpers.createService(this, FileDownloadApi.class));
    }

    /** The creator API under the name the view models' helpers read it by. */
    public final LoyalFansApi getAccountStore() {
        // Delegates to apiService(), so this name and that one give the same kind of service.
        return apiService();
    }

    /** The posts' Retrofit endpoints (create, edit, upload). */
    public final PostApi2 getApiService() {
        // Created per call through createService with PostApi2.
        return (PostApi2) ComponentHelpers.createService(this, PostApi2.class);
    }

    /** The conversations' table (the inbox). */
    public final InboxDao conversationDao() {
        // Delegates to channelDao(), including its null check.
        return channelDao();
    }

    public final MediaFileHelper storageHelper() {
        // A new MediaFileHelper per call over the application context.
        return new MediaFileHelper(contextHolder.context);
    }

    /** The go-live screens' task runner over the session store (the same form as the view-model component's). */
    public final TaskDispatcher liveActionRunner() {
        // Id 20 holds the app preferences the session preferences wrap (the go-live switches are read from them).
        return new TaskDispatcher((SharedPreferences) preferencesProvider.get(), 20);
    }

    public final NotesRepository privateNotesRepository() {
        // A new repository and a new PrivateNoteDao on each call, both over the scoped database.
        return new NotesRepository(apiService(), new PrivateNoteDao((LFDatabase) databaseProvider.get()));
    }

    /** The app's one notifications helper, for the fragments' injection (FragmentDependencies). */
    @Override
    public final NotificationUtils notificationUtils() {
        // The same object of id 130 that notificationHelper() casts to NotificationUtilsImpl, here
        // seen through its NotificationUtils type.
        return (NotificationUtils) sessionCache.get();
    }

    /** The audio download switch's state, one for the app, for the fragments' injection. */
    @Override
    public final AllowAudioDownloadState allowAudioDownloadState() {
        // Reads id 70 and casts it, so the fragments and the binding share one switch state.
        return (AllowAudioDownloadState) sessionEventsProvider.get();
    }

    /** The app's audio player (SwitchingProvider case 23), for the feed's injection. */
    @Override
    public final AudioPlayerManager audioPlayerManager() {
        // Reads the scoped object of id 23, so every injection point shares one player.
        return (AudioPlayerManager) crawlPlayerProvider.get();
    }

    /** The feed's video playback, one for the app, for the feed's injection. */
    @Override
    public final MediaPlaybackBehavior mediaPlaybackBehavior() {
        // Returns the field created with the component, not a new object.
        return mediaPlaybackBehavior;
    }
}
