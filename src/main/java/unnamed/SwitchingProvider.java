package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.room.Room;
import androidx.work.WorkManager;

import com.valvodor.loyalfanscreator.data.database.LFDatabase;
import com.valvodor.loyalfanscreator.utils.worker.UploadOfflinePostsWorker;
import com.valvodor.loyalfanscreator.utils.worker.UploadOnMediaCloudWorker;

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
            case 10:
                // The post privacy screen's presets, over the privacy API.
                return new TaskDispatcher(component.privacyApiProvider.get(), 18);
            case 13:
                // The video call's manager (its ringing, sessions and streams), one for the app.
                return new VideoCallManagerImpl(context);
            case 15:
                // The session state is the signed-in user's session.
                return component.userSessionProvider.get();
            case 16:
                return new AnalyticsTracker();
            case 17:
                // The creator's profile, over the app's one profile store.
                return new SubscriptionApi((UserActionsRepository) component.activityViewModel.get());
            case 18:
                return component.settingsApi();
            case 19:
                // The socket's event bus: the screens hear the socket's events on it.
                return component.eventDispatcherProvider.get();
            case 20:
                return new MediaUploader();
            case 21:
                return new AudioPurchaseManager();
            case 22:
                return new ReleaseFormSettings();
            case 23:
                return new AudioPlayerManager(context, (android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
            case 24:
                return new CalendarProvider();
            case 25:
                // The call screens talk over the socket connection.
                return component.socketEventManagerProvider.get();
            case 26:
                return new SummaryDiscountSource();
            case 27:
                return new EventHub();
            case 28:
                return new PreferencesStore2((SharedPreferences) component.preferencesProvider.get());
            case 29:
                return ComponentHelpers.createService(component, BundleApi.class);
            case 30:
                return new ConversationEvents();
            case 31:
                return new FileStore();
            case 32:
                return new SharedStateHolder();
            case 33:
                return new LabelFlows();
            case 34:
                return new CampaignStore();
            case 35:
                return new ReleaseFormStrings(context);
            case 36:
                return new AudioPlaybackHelper();
            case 37:
                return new BlockUserNavigator();
            case 38:
                return new DiscountRepositoryImpl(component.settingsApi());
            case 39:
                return new MediaComposerContext(context);
            case 40:
                return new StreamHolder();
            case 41:
                return new EventBus();
            case 42:
                return ComponentHelpers.createService(component, ReleaseFormsApi.class);
            case 43:
                return new ChatSession();
            case 44:
                return new EmailStatusFormatter(context);
            case 45:
                return new UserSession();
            case 46:
                return new ContextHolder3(context);
            case 47:
                return new PriceRuleRepository();
            case 48:
                return new PairHolder();
            case 49:
                return component.conversationThemes();
            case 50:
                return new PriceUpdateUseCase();
            case 51:
                return new FeatureAvailability(context);
            case 52:
                return new ResourceProvider(context);
            case 53:
                return new PipelineHolder();
            case 54:
                return new LabelFormatter(context);
            case 55:
                return new DiscountSummaryStore();
            case 56:
                return new LayoutProvider();
            case 57:
                return new FanDiscountsRequestFactory();
            case 58:
                return new FansRepository((UserActionsRepository) component.activityViewModel.get());
            case 59:
                return new MembersSelectionSubject();
            case 60:
                return new FiltersRepository();
            case 61:
                return new PostsRepository();
            case 62:
                return new StoriesNavigator();
            case 63:
                return new UserSettingsDispatcher();
            case 64:
                return new PrivacyMapper(context);
            case 65:
                return new AudioStoreSettingsRouter(context);
            case 66:
                return new BlockedRegionsMapper(context);
            case 67:
                return new DurationSelectDependencies(context.getResources());
            case 68:
                return new StoryCache();
            case 69:
                return new DisplaySettingsRouter(context);
            case 70:
                return new AllowAudioDownloadState();
            case 71:
                return new EmailSettingsMapper(context);
            case 72:
                return component.preferencesProvider.get();
            case 73:
                return new FanDiscountsSource(context);
            case 74:
                return new GlobalDiscountsSource();
            case 75:
                return new GlobalDiscountItemMapper(context);
            case 76:
                return new ResourceProvider(context);
            case 77:
                return new MultiValueResolver();
            case 78:
                return new VideoFormatter(context);
            case 79:
                // The recorded videos' download queue, which the download service publishes to.
                return new ListStreams();
            case 80:
                return new PriceOptionsFactory();
            case 81:
                return new GlobalOptionsStore();
            case 82:
                return new RuleMapper();
            case 83:
                return new PercentLabels();
            case 84:
                return new ContextTextProvider(context);
            case 85:
                return new ContextTextProvider(context);
            case 86:
                return new ResourceProvider(context);
            case 87:
                return component.userSessionProvider.get();
            case 88:
                return new ReactionTypeMapper();
            case 89:
                return new ContextHolder(context);
            case 90:
                return new ResourceProvider(context);
            case 91:
                return ComponentHelpers.createService(component, PrivacyApi.class);
            case 92:
                return component.sessionPreferences();
            case 93:
                return new AppEventBus();
            case 94:
                return new StringResolver(context);
            case 95:
                return new PlayingStoryBehaviour();
            case 96:
                return new ContextProvider(context);
            case 97:
                return new StoryVolumeBehaviour();
            case 98:
                return new StorageLocation(context);
            case 99:
                return new VideoStoreNavigator();
            case 100:
                return new WatermarkMapper(context);
            case 101:
                return new FollowerMapper();
            case 102:
                return new UserSettingsNavigator(component.settingsApi(), 0);
            case 103:
                // The creator's conversations and their paging state, one list for every messages screen.
                return new ConversationRepository(component.apiService(), component.channelDao(),
                        ((LFDatabase) component.databaseProvider.get()).mediaDao(),
                        ComponentHelpers.createService(component, MessageApi2.class));
            case 104:
                // The signed-in creator's profile store, one for the app, with the user API and the inbox table.
                return new UserActionsRepository(component.sessionPreferences(), new SchedulerSource(),
                        (UserApi) ComponentHelpers.createService(component, UserApi.class),
                        ((LFDatabase) component.databaseProvider.get()).inboxDao(), component.sessionPreferences());
            case 105:
                return component.settingsApi();
            case 106:
                return new ApiServiceHolder(component.apiService(), component.postService(), component.messageApi());
            case 107:
                return component.userProfilePrefs.get();
            case 108:
                // The stories and highlights of the signed-in creator.
                return new StoriesDataSource((StoriesApi) ComponentHelpers.createService(component, StoriesApi.class), component.sessionPreferences());
            case 109:
                // The broadcasting layer's streamer (the NGS engine).
                return new NgsLiveStreamer();
            case 110:
                // The WebRTC media server's streamer.
                return new NorvanixBroadcaster(context, (TokenProvider) component.tokenManagerProvider.get(), component.sessionPreferences(),
                        new TaskDispatcher(context, 0), (SocketManager) component.socketEventManagerProvider.get());
            case 111:
                return new ResourceProvider(context);
            case 113:
                // The block requests go out over the socket connection.
                return new FlowWrapper((SocketManager) component.socketEventManagerProvider.get(), 1);
            case 114:
                return new MultiColorResolver();
            case 115:
                return new InternalSettingsMapper(context);
            case 116:
                return new StreamSettingsRepository();
            case 117:
                // The scheduled posts and messages endpoints.
                return new ValueHolder6((ScheduledEventsApi) ComponentHelpers.createService(component, ScheduledEventsApi.class));
            case 118:
                // The bundle messages' sender, over the messaging API.
                return new BundleMediaMapper(component.messageApi());
            case 119:
                // Over a navigator of the app's chat session, as the view-model component builds its own.
                return new SettingsMenuActions(new AppNavigator((ChatSession) component.chatSessionProvider.get()));
            case 120:
                // The conversations' theme backgrounds.
                return new ThemeResources();
            case 121:
                // The notifications' unread counter, over the bus the socket's notification events come on.
                return new ConfigStore(component.eventDispatcherProvider.get());
            case 122:
                // The live screen's store of the session token.
                return new PreferencesStore(component.tokenManagerProvider.get());
            case 123:
                // The offline posts' upload progress the timeline follows (UploadOfflinePostsWorker reports to it).
                return new UploadProgressTracker(component.resourceHelper());
            case 124:
                // The media server's processing calls that the processor holders make.
                return new ProcessApi((MediaServerApi) ComponentHelpers.createService(component, MediaServerApi.class));
            case 125:
                // The profile editor's resources.
                return new EditProfileResources(context);
            case 126:
                // Whether notifications are on, with every channel, for the notification settings.
                return new NotificationStatusChecker(context, new AppNotificationManager(context));
            case 127:
                // The create-post screen's label picks, one for the app.
                return new ErrorReporter3();
            case 128:
                // The offline posts' worker factory (CustomWorkManagerInitializer names it for
                // UploadOfflinePostsWorker): each run gets the create-post screen's interactors, the
                // offline posts' store and the network-constrained retry over WorkManager.
                return (WorkerAssistedFactory<UploadOfflinePostsWorker>) (workerContext, workerParams) -> {
                    LFDatabase database = (LFDatabase) component.databaseProvider.get();
                    MediaUploader2 uploader = new MediaUploader2(component.postService(), component.networkModule,
                            new ContextHolder(context, 11, false));
                    CreatePostUseCase imagePosts = new CreatePostUseCase(component.getApiService());
                    return new UploadOfflinePostsWorker(new AppNotificationManager(context),
                            new OfflinePostsStore(database.reportDao()), uploader, uploader,
                            uploader, new PostSubmitter(component.getApiService()),
                            new VideoPostBodyMapper(component.getApiService()), imagePosts,
                            new AudioPostSubmitter(component.getApiService()), imagePosts,
                            new ProcessApi((MediaServerApi) ComponentHelpers.createService(component, MediaServerApi.class)), uploader,
                            new PostTaskHandler(WorkManager.getInstance(context), 8),
                            (UploadProgressTracker) component.pinnedPostsProvider.get(), component.resourceHelper(),
                            workerContext, workerParams);
                };
            case 129:
                // The media cloud's upload worker factory (CustomWorkManagerInitializer names it for
                // UploadOnMediaCloudWorker): each run stores the picked files through the app's upload
                // call and registers them in their media cloud folder.
                return (WorkerAssistedFactory<UploadOnMediaCloudWorker>) (workerContext, workerParams) -> {
                    UploadMediaOnMediaCloudBehavior behavior = new UploadMediaOnMediaCloudBehavior();
                    MediaUploader2 uploader = new MediaUploader2(component.postService(), component.networkModule,
                            new ContextHolder(context, 11, false));
                    return new UploadOnMediaCloudWorker(new AppNotificationManager(context),
                            new UploadMediaOnMediaCloudInteractor(component.apiService()),
                            new UploadMediaOnAwsInteractor(uploader, behavior), behavior, workerContext, workerParams);
                };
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
