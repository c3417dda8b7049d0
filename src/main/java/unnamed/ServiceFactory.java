/*
 * Builds one view model per call, and the fixed index given at construction decides which one.
 * get() splits the index into blocks of 100. Block 0 is passed to create(), which covers indices 0
 * to 99, and block 1 is handled by its own switch for 100 to 133. Any other value ends in an
 * AssertionError. Each branch collects its constructor arguments from three sources: providers and
 * accessors on the AppComponent, factory methods and the navigator provider on the
 * ServiceProvider, and the ServiceProvider's parent AppComponent. Many small helpers are
 * constructed fresh inside the branch. Nothing is stored between calls, so every get() returns a
 * new object. Many constructors take several arguments of the same type, so argument position
 * alone decides which helper fills which role.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkManager;

import com.valvodor.loyalfanscreator.audiostore.viewmodel.AudioStoreComposeViewModel;
import com.valvodor.loyalfanscreator.audiostoredetails.viewmodel.AudioDetailsComposeViewModel;
import com.valvodor.loyalfanscreator.blockuser.ui.BlockUserDialogViewModel;
import com.valvodor.loyalfanscreator.calendar.ui.CalendarViewModel;
import com.valvodor.loyalfanscreator.camjamdurationselect.ui.CamJamDurationSelectViewModel;
import com.valvodor.loyalfanscreator.conversationmedia.ui.fragment.ConversationMediaViewModel;
import com.valvodor.loyalfanscreator.conversationmedia.ui.fragment.MediaViewModel;
import com.valvodor.loyalfanscreator.conversationsettings.ui.ConversationMenuViewModel;
import com.valvodor.loyalfanscreator.conversationsettings.ui.dialog.ChangeThemeDialogViewModel;
import com.valvodor.loyalfanscreator.createimagestore.bundle.ui.viewmodel.CreateBundleViewModel;
import com.valvodor.loyalfanscreator.createimagestore.episode.ui.viewmodel.CreateEpisodeViewModel;
import com.valvodor.loyalfanscreator.createimagestore.series.ui.viewmodel.CreateSeriesViewModel;
import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2;
import com.valvodor.loyalfanscreator.createstory.ui.CreateStoryViewModel;
import com.valvodor.loyalfanscreator.createstory.ui.SelectFromVideoStoreViewModel;
import com.valvodor.loyalfanscreator.data.database.LFDatabase;
import com.valvodor.loyalfanscreator.editprofile.ui.fragment.EditProfileViewModel;
import com.valvodor.loyalfanscreator.emojilib.ui.EmojiViewModel;
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.FansViewModel;
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.GroupFansListViewModel;
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.MessagesPinGroupsViewModel;
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UserBlockDialogViewModel;
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UserSubscriptionDiscountOfferViewModel;
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UsersCustomGroupsViewModel;
import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel;
import com.valvodor.loyalfanscreator.hostcamjam.ui.fragment.HostCamJamViewModel;
import com.valvodor.loyalfanscreator.imagebundledetails.details.ui.viewmodel.BundleDetailsViewModel;
import com.valvodor.loyalfanscreator.imagebundledetails.preview.ui.viewmodel.BundlePreviewViewModel;
import com.valvodor.loyalfanscreator.imagecrop.ui.fragment.CropProfileImageViewModel;
import com.valvodor.loyalfanscreator.imageepisodedetails.content.ui.viewmodel.EpisodeContentViewModel;
import com.valvodor.loyalfanscreator.imageepisodedetails.images.ui.viewmodel.EpisodeImagesViewModel;
import com.valvodor.loyalfanscreator.imageseriedetails.details.ui.viewmodel.SerieDetailsViewModel;
import com.valvodor.loyalfanscreator.imagestore.ui.viewmodel.ImageStoreViewModel;
import com.valvodor.loyalfanscreator.incomehistory.ui.IncomeHistoryViewModel;
import com.valvodor.loyalfanscreator.incomestatistics.ui.IncomeStatisticsViewModel;
import com.valvodor.loyalfanscreator.incomesummary.ui.IncomeSummaryViewModel;
import com.valvodor.loyalfanscreator.liverecordedvideos.ui.viewmodel.LiveRecordedVideosViewModel;
import com.valvodor.loyalfanscreator.massmessagemembers.ui.fragment.MassMessageMembersViewModel;
import com.valvodor.loyalfanscreator.mediarecord.ui.RecordAudioMediaViewModel;
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel;
import com.valvodor.loyalfanscreator.messagecomposer.ui.dialog.EditAudioMediaViewModel;
import com.valvodor.loyalfanscreator.messagecomposer.ui.dialog.EditVideoMediaViewModel;
import com.valvodor.loyalfanscreator.messagecomposer.ui.dialog.SelectGeneratedCoverViewModel;
import com.valvodor.loyalfanscreator.messageprice.ui.MessagePriceViewModel;
import com.valvodor.loyalfanscreator.messagesautomations.ui.MessageAutomationsPreviewViewModel;
import com.valvodor.loyalfanscreator.messagesautomations.ui.MessageAutomationsViewModel;
import com.valvodor.loyalfanscreator.messagesautomations.ui.dialog.AutomatedMessageFieldSelectionViewModel;
import com.valvodor.loyalfanscreator.notificationsettings.ui.NotificationSettingsViewModel;
import com.valvodor.loyalfanscreator.postcomments.ui.components.comments.PostCommentsViewModel;
import com.valvodor.loyalfanscreator.postcommonui.components.reactions.ReactionsSheetViewModel;
import com.valvodor.loyalfanscreator.postlabels.ui.PostLabelsViewModel;
import com.valvodor.loyalfanscreator.postlabels.ui.viewmodel.PostLabelsFiltersDialogViewModel;
import com.valvodor.loyalfanscreator.postreactions.ui.viewmodel.ReactionsViewModel;
import com.valvodor.loyalfanscreator.postrevenue.ui.SalesViewModel;
import com.valvodor.loyalfanscreator.promotionalcampaigns.ui.viewmodel.PromotionalCampaignsViewModel;
import com.valvodor.loyalfanscreator.promotionalcampaigns.ui.viewmodel.StartPromotionalCampaignViewModel;
import com.valvodor.loyalfanscreator.poststories.ui.AddToStoryDialogViewModel;
import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.AddReleaseFormViewModel;
import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.ReleaseFormsViewModel;
import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.TagsAndReleaseFormsViewModel;
import com.valvodor.loyalfanscreator.setpostprivacy.ui.SetPostPrivacyViewModel;
import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.MessagesPricesViewModel;
import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.viewmodel.AddMessagePriceRuleViewModel;
import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.viewmodel.GroupSelectionViewModel;
import com.valvodor.loyalfanscreator.storiesgallery.ui.StoriesGalleryViewModel;
import com.valvodor.loyalfanscreator.storiesgallery.ui.StoryItemViewModel;
import com.valvodor.loyalfanscreator.storiesgallery.ui.StoryViewersViewModel;
import com.valvodor.loyalfanscreator.storieshighlights.ui.EditHighlightViewModel;
import com.valvodor.loyalfanscreator.storieshighlights.ui.SelectHighlightCoverViewModel;
import com.valvodor.loyalfanscreator.storieshighlights.ui.SelectStoriesForHighlightViewModel;
import com.valvodor.loyalfanscreator.termsandconditions.ui.TermsAndConditionsViewModel;
import com.valvodor.loyalfanscreator.timeline.ui.viewmodel.NewTimelineViewModel;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.accountsettings.AccountSettingsViewModel;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.accountsettings.SecurityPasswordSettingsViewModel;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.audiostoresettings.AudioStoreSettingsViewModel;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.displaysettings.DisplaySettingsViewModel;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.generalsettings.UserGeneralSettingsViewModel;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.menuoptions.SettingsMenuOptionsViewModel;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.messagessettings.MessagesSettingsViewModel;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.notificationsettings.EmailNotificationSettingsViewModel;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.notificationsettings.InternalNotificationSettingsViewModel;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety.AccountPrivacyViewModel;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety.BlockedRegionsViewModel;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety.WatermarkViewModel;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.TwoFaOptionActionsViewModel;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.viewmodel.SettingsSecurityTwoFaInitViewModel;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.viewmodel.SettingsSecurityTwoFaInputViewModel;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.streamsettings.StreamSettingsViewModel;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.DiscountsSummaryViewModel;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.EditDiscountsSummaryViewModel;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.FanDiscountsViewModel;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.GlobalDiscountsViewModel;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewFanDiscountViewModel;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewGlobalDiscountDialogViewModel;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewGlobalDiscountViewModel;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewVideoStoreDiscountViewModel;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.general.VideoStoreSettingsViewModel;
import com.valvodor.loyalfanscreator.userreport.ui.viewmodel.UserReportViewModel;
import com.valvodor.loyalfanscreator.usersettings.ui.UserSettingsViewModel;
import com.valvodor.loyalfanscreator.videoplayer.ui.viewmodel.VideoPlayerViewModel;
import com.valvodor.loyalfanscreator.videostore.viewmodel.VideoStoreViewModel;
import com.valvodor.loyalfanscreator.viewmodel.ConversationDetailsViewModel;
import com.valvodor.loyalfanscreator.viewmodel.LoginViewModel;
import com.valvodor.loyalfanscreator.viewmodel.LogoutViewModel;
import com.valvodor.loyalfanscreator.viewmodel.MediaGalleryViewModel;
import com.valvodor.loyalfanscreator.viewmodel.PrivateNotesViewModel;
import com.valvodor.loyalfanscreator.viewmodel.calendar.ScheduledEventsPerDayViewModel;
import com.valvodor.loyalfanscreator.viewmodel.calendar.ScheduledMessageDetailsViewModel;
import com.valvodor.loyalfanscreator.viewmodel.calendar.ScheduledPostDetailsViewModel;
import com.valvodor.loyalfanscreator.viewmodel.conversation.ConversationsViewModel;
import com.valvodor.loyalfanscreator.viewmodel.fans.FollowersViewModel;
import com.valvodor.loyalfanscreator.viewmodel.fans.GroupsViewModel;
import com.valvodor.loyalfanscreator.viewmodel.fans.UserStatisticsViewModel;
import com.valvodor.loyalfanscreator.viewmodel.live.GoLiveSettingsViewModel;
import com.valvodor.loyalfanscreator.viewmodel.main.MainMenuViewModel;
import com.valvodor.loyalfanscreator.viewmodel.main.MainViewModel;
import com.valvodor.loyalfanscreator.viewmodel.massmessage.MassMessagesViewModel;
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudFileDetailsViewModel;
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudFoldersViewModel;
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudViewModel;
import com.valvodor.loyalfanscreator.viewmodel.notifications.NotificationsViewModel;
import com.valvodor.loyalfanscreator.viewmodel.settings.ReferralsProgramViewModel;
import com.valvodor.loyalfanscreator.viewmodel.timeline.PostDetailsViewModel;
import com.valvodor.loyalfanscreator.viewmodel.timeline.PostPollVotersViewModel;
import com.valvodor.loyalfanscreator.viewmodel.timeline.PostReactionsViewModel;
import com.valvodor.loyalfanscreator.viewmodel.timeline.PostSalesViewModel;
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineCommentsViewModel;
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineCreateCampaignViewModel;
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineGalleryViewModel;
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineShowCampaignsViewModel;
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineViewModel;
import com.valvodor.loyalfanscreator.viewmodel.videocall.IncomingVideoCallViewModel;
import com.valvodor.loyalfanscreator.viewmodel.videocall.VideoCallViewModel;
import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each instance is tied to one index for its whole life. The two component references supply every
 * dependency, and the index picks the branch. Because index is final, a given factory always
 * builds the same view model class, but each call returns a new instance.
 */
public final class ServiceFactory implements BindingProvider {
    /**
     * AppComponent that most branches read for providers such as notificationBusProvider and for
     * accessors such as resourceHelper() or sessionPreferences(). Some branches read the same kind
     * of binding from provider.parent instead, for example the subscription API, reactionsHelper()
     * or callServiceProvider. Each branch names its source explicitly and never assumes the two
     * are the same object.
     */
    public final AppComponent component;
    /**
     * Source of per-screen pieces: navigatorProvider, the numbered create...() factory methods,
     * and the saved state. create() reads the saved state through
     * ServiceProvider.accessSavedState(provider), and the block-1 switch reads the savedState
     * field directly. Its parent field is a second AppComponent.
     */
    public final ServiceProvider provider;
    /**
     * Selects the view model: 0 to 99 go through create(), 100 to 133 through the switch in get().
     * Any other value is not rejected here. It surfaces as an AssertionError carrying the index on
     * the first get().
     */
    public final int index;

    /**
     * Stores the three values without checking them, so an out-of-range index only fails when
     * get() runs. A null provider or component fails with NullPointerException in the first branch
     * that dereferences it. Branches such as 48, 89 and 109 never touch either one.
     */
    public ServiceFactory(AppComponent component, ServiceProvider provider, int index) {
        this.component = component;
        this.provider = provider;
        this.index = index;
    }

    /**
     * Builds the view model for indices 0 to 99 and throws AssertionError for any other index,
     * including 100 and above, which only get() builds. It copies the three fields into locals
     * once. Each case then fetches or constructs its arguments in source order and passes them to
     * one constructor. Java evaluates those arguments left to right, so inline expressions in a
     * return run after every local above them. The result is typed Object, and its class depends
     * only on the index.
     */
    public final Object create() {
        AppComponent component = this.component;
        ServiceProvider provider = this.provider;
        int index = this.index;
        switch (index) {
            // Account privacy screen. The navigator comes from the provider's navigatorProvider,
            // as in most branches. useCase and query come from provider factory methods. The
            // privacy settings come from the component's privacySettingsProvider and are cast to
            // PrivacyMapper, so an object of another type would fail here with ClassCastException.
            case 0:
                {
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    AudioStoreRepository2 useCase = provider.createAudioStoreRepository2();
                    FanRepository query = provider.createFanRepository();
                    PrivacyMapper settingsStore = (PrivacyMapper) component.privacySettingsProvider.get();
                    return new AccountPrivacyViewModel(navigator, useCase, query, settingsStore);
                }
            // Builds an AppNavigator rather than a view model, and its only argument is the
            // component's ChatSession. The value returned by
            // ServiceProvider.accessParentComponent(provider) is not kept. The call still runs
            // after the ChatSession fetch and before construction.
            case 1:
                {
                    ChatSession chatSession = (ChatSession) component.chatSessionProvider.get();
                    ServiceProvider.accessParentComponent(provider);
                    return new AppNavigator(chatSession);
                }
            // Account settings. Two UserDataSource values come from different provider methods:
            // createUserDataSource() for the email slot and createUserDataSourceAlt() for the
            // password slot. They share a type, so the compiler cannot tell them apart and only
            // their order keeps each in its role. The use case comes from
            // createAudioStoreRepository2Alt(), not the plain createAudioStoreRepository2() that
            // index 0 calls. The EmailStatusFormatter is the same component binding that index 99
            // reads.
            case 2:
                {
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    UserDataSource emailUpdate = provider.createUserDataSource();
                    AudioStoreRepository2 useCase = provider.createAudioStoreRepository2Alt();
                    UserDataSource passwordUpdate = provider.createUserDataSourceAlt();
                    EmailStatusFormatter formatter = (EmailStatusFormatter) component.emailStatusProvider.get();
                    AndroidResourceHelper resources = component.resourceHelper();
                    return new AccountSettingsViewModel(navigator, emailUpdate, useCase, passwordUpdate, formatter,
                            resources);
                }
            // Message price rule editor. ContextHolder3 and PriceRuleRepository come from the
            // component's priceRuleRepositoryProvider and priceRuleCacheProvider. Index 72 fetches
            // the same two bindings with the same casts for the prices list. The saved state
            // handle is read last and becomes the sixth argument.
            case 3:
                {
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    AudioStoreRepository2 useCase = provider.createAudioStoreRepository2Alt2();
                    ContextHolder3 ruleRepository = (ContextHolder3) component.priceRuleRepositoryProvider.get();
                    FanRepository query = provider.createFanRepositoryAlt();
                    PriceRuleRepository ruleCache = (PriceRuleRepository) component.priceRuleCacheProvider.get();
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    return new AddMessagePriceRuleViewModel(navigator, useCase, ruleRepository, query, ruleCache,
                            arguments);
                }
            // Release form upload. Two CreatorsRepositoryHolder values fill the fourth and eighth
            // slots: fileSubmitter from releaseFormSubmitter() and uploader from
            // createCreatorsRepositoryHolder(). They share a type, so position alone keeps them
            // apart. The formatter and settings are the component's releaseFormFormatterProvider
            // and releaseFormSettingsProvider, which indices 94 and 114 also read.
            case 4:
                {
                    ReleaseFormStrings formatter = (ReleaseFormStrings) component.releaseFormFormatterProvider.get();
                    // The view model keeps these two slots (preferences, use case) without calling them.
                    TaggedDispatcher preferencesStore = new TaggedDispatcher(21, null, null);
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    CreatorsRepositoryHolder fileSubmitter = provider.releaseFormSubmitter();
                    TaskDispatcher runner = provider.createTaskDispatcher();
                    MultiTaskWorker useCase = new MultiTaskWorker(0, null, null);
                    Repository repository = provider.createRepository();
                    CreatorsRepositoryHolder uploader = provider.createCreatorsRepositoryHolder();
                    ReleaseFormSettings settings = (ReleaseFormSettings) component.releaseFormSettingsProvider.get();
                    return new AddReleaseFormViewModel(formatter, preferencesStore, navigator, fileSubmitter, runner,
                            useCase, repository, uploader, settings);
                }
            // Add-to-story dialog, thirteen arguments. parent and parent2 are two reads of the
            // same provider.parent field. The AndroidResourceHelper is built with 12 over the
            // parent's application context. Two MediaCloudRepository values fill the seventh and
            // eighth slots: first one built here over parent2.mediaCloudApi(), then
            // provider.storyMediaCloudRepository(). They share a type, so they must stay in this
            // order.
            case 5:
                {
                    MediaUploader mediaUploader = (MediaUploader) component.mediaUploaderProvider.get();
                    AppComponent parent = provider.parent;
                    AppComponent parent2 = provider.parent;
                    Context context = parent.appContext;
                    AndroidResourceHelper resources = new AndroidResourceHelper(context, 12);
                    ClassMap workRequestBuilder = provider.createClassMap();
                    Repository formRepository = provider.createRepositoryAlt();
                    AppPrefsCameraHelper reactionsHelper = provider.createAppPrefsCameraHelper();
                    MultiCallbackHandler callbackHandler = new MultiCallbackHandler(21);
                    MediaCloudEncodeApi mediaCloudApi = parent2.mediaCloudApi();
                    MediaCloudRepository mediaCloudRepository = new MediaCloudRepository(mediaCloudApi);
                    MediaCloudRepository mediaCloudRepository2 = provider.storyMediaCloudRepository();
                    AudioFileUploader fileUploader = provider.createAudioFileUploader();
                    // Each VideoProcessorHolder built below does its own processApiProvider.get().
                    // Whether the two holders share one ProcessApi depends on that provider's
                    // scoping, not on this code.
                    ProcessApi processApi = (ProcessApi) parent2.processApiProvider.get();
                    // Three VideoProcessorHolder values are passed in this order: the one built
                    // with 3, then provider.createVideoProcessorHolder(), then the one built with 1. The
                    // int argument is the only difference between the two built here, so keep each
                    // value with its slot.
                    VideoProcessorHolder videoProcessor = new VideoProcessorHolder(processApi, 3);
                    VideoProcessorHolder videoTrimProcessor = provider.createVideoProcessorHolder();
                    ProcessApi processApi2 = (ProcessApi) parent2.processApiProvider.get();
                    VideoProcessorHolder videoProcessor2 = new VideoProcessorHolder(processApi2, 1);
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    return new AddToStoryDialogViewModel(mediaUploader, resources, workRequestBuilder, formRepository,
                            reactionsHelper, callbackHandler, mediaCloudRepository, mediaCloudRepository2, fileUploader,
                            videoProcessor, videoTrimProcessor, videoProcessor2, navigator);
                }
            // Audio details screen, sixteen arguments. Reading the static
            // AudioDetailsComposeViewModel.Companion field triggers class initialization of the
            // view model if it has not run yet, before any dependency is fetched. postAction and
            // likeAction are two PostApiHelper values from different provider methods in adjacent
            // slots, so swapping them would still compile.
            case 6:
                {
                    Object companion = AudioDetailsComposeViewModel.Companion;
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    AudioStoreFetcher contentRepository = provider.createAudioStoreFetcher();
                    AudioStoreRepository audioStoreRepository = provider.audioStoreRepository();
                    PostApiHelper postAction = provider.createPostApiHelper();
                    PostApiHelper likeAction = provider.createPostApiHelperAlt();
                    ScheduledPostRepository scheduledPostRepository = provider.createScheduledPostRepository();
                    NotificationPayloadHelper scheduleHelper = provider.createNotificationPayloadHelper();
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    PairHolder purchaseHolder = (PairHolder) component.purchaseHolderProvider.get();
                    AudioPlaybackHelper playbackHelper = (AudioPlaybackHelper) component.audioPlaybackProvider.get();
                    AudioPurchaseManager purchaseManager = (AudioPurchaseManager) component.audioPurchaseProvider.get();
                    AudioDetailsParams postLoader = provider.createAudioDetailsParams();
                    AudioPlayerManager crawlPlayer = (AudioPlayerManager) component.crawlPlayerProvider.get();
                    AppPrefsCameraHelper reactionsHelper = component.sessionPreferences();
                    EventBusRegistry notificationBus = (EventBusRegistry) component.notificationBusProvider.get();
                    // The Gson comes from GsonProvision.provideGson over the network module that
                    // AppComponent.accessNetworkModule(component) returns. Most create() branches
                    // that take a Gson obtain it this way, once per view model.
                    Gson gson = GsonProvision.provideGson(AppComponent.accessNetworkModule(component));
                    return new AudioDetailsComposeViewModel(arguments, contentRepository, audioStoreRepository,
                            postAction, likeAction, scheduledPostRepository, scheduleHelper, navigator, purchaseHolder,
                            playbackHelper, purchaseManager, postLoader, crawlPlayer, reactionsHelper, notificationBus,
                            gson);
                }
            // Audio store list. purchaseHolder is the AudioStoreRepository from
            // provider.audioStoreRepository(), the method index 6 uses for its own repository
            // slot. crawlPlayer is the component's crawlPlayerProvider, which indices 6, 24, 30,
            // 44 and 53 also cast to AudioPlayerManager.
            case 7:
                {
                    Dispatcher dispatcher = provider.audioStoreDispatcher();
                    AudioStoreRepository purchaseHolder = provider.audioStoreRepository();
                    PreferencesStore2 storeSettings = (PreferencesStore2) component.storeSettingsProvider.get();
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    AudioPlayerManager crawlPlayer = (AudioPlayerManager) component.crawlPlayerProvider.get();
                    return new AudioStoreComposeViewModel(dispatcher, purchaseHolder, storeSettings, navigator,
                            crawlPlayer);
                }
            // Audio store settings. The constructor order differs from the fetch order: priceQuery
            // is fetched fourth but passed first. The navigator instance fills both the fourth and
            // the fifth slot. useCase (Alt13) and discountUseCase (Alt14) are both
            // AudioStoreRepository2, in the third and sixth slots.
            case 8:
                {
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    AudioStoreSettingsRouter formatterHolder = (AudioStoreSettingsRouter) component.formatterHolderProvider.get();
                    AudioStoreRepository2 useCase = provider.createAudioStoreRepository2Alt13();
                    FanRepository priceQuery = provider.createFanRepositoryAlt17();
                    FanRepository visibilityQuery = provider.createFanRepositoryAlt18();
                    AudioStoreRepository2 discountUseCase = provider.createAudioStoreRepository2Alt14();
                    AndroidResourceHelper resources = component.resourceHelper();
                    return new AudioStoreSettingsViewModel(priceQuery, formatterHolder, useCase, navigator,
                            navigator, discountUseCase, resources);
                }
            // Field picker for automated messages. It takes the component's
            // automationFieldsProvider cast to ResourceProvider, plus the saved state. Index 68
            // casts the same binding the same way for the automations list, so both screens see
            // whatever object that provider supplies.
            case 9:
                {
                    ResourceProvider fieldsProvider =
                            (ResourceProvider) component.automationFieldsProvider.get();
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    return new AutomatedMessageFieldSelectionViewModel(fieldsProvider, arguments);
                }
            // Twelve arguments with three ConversationMenuRepositories values and four UserAction
            // values spread through the list. Position alone decides which holder or action ends
            // up behind each constructor parameter.
            case 10:
                {
                    // blockAction, blockedUsersAction and unblockAction are UserSettingsSaver
                    // values. blockCheck, unblockUserAction, restrictAction and blockStatusAction
                    // are GroupRepository values. Each comes from its own provider method. The
                    // BlockUserTextFormatter is built here over provider.parent's application
                    // context. blockListProvider is the component's binding cast to
                    // BlockUserNavigator, the same cast indices 20 and 126 use.
                    UserSettingsSaver blockAction = provider.createUserSettingsSaver();
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    FlowWrapper reasonsProvider = (FlowWrapper) component.blockReasonsProvider.get();
                    GroupRepository blockCheck = provider.createGroupRepositoryAlt();
                    GroupRepository unblockUserAction = provider.createGroupRepositoryAlt2();
                    UserSettingsSaver blockedUsersAction = provider.createUserSettingsSaverAlt();
                    UserSettingsSaver unblockAction = provider.createUserSettingsSaverAlt2();
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    GroupRepository restrictAction = provider.createGroupRepositoryAlt3();
                    GroupRepository blockStatusAction = provider.createGroupRepositoryAlt4();
                    BlockUserTextFormatter textFormatter = new BlockUserTextFormatter(provider.parent.appContext);
                    BlockUserNavigator blockListProvider = (BlockUserNavigator) component.blockListProvider.get();
                    return new BlockUserDialogViewModel(blockAction, arguments, reasonsProvider, blockCheck,
                            unblockUserAction, blockedUsersAction, unblockAction, navigator, restrictAction,
                            blockStatusAction, textFormatter, blockListProvider);
                }
            // Blocked regions. Two FanRepository values sit in adjacent slots: query from
            // createFanRepositoryAlt2() and saveQuery from createFanRepositoryAlt3(). Swapping
            // them would compile, so keep them in this order. The region list is the component's
            // regionProvider cast to BlockedRegionsMapper.
            case 11:
                {
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    BlockedRegionsMapper regionProvider = (BlockedRegionsMapper) component.regionProvider.get();
                    AudioStoreRepository2 useCase = provider.createAudioStoreRepository2Alt3();
                    FanRepository query = provider.createFanRepositoryAlt2();
                    FanRepository saveQuery = provider.createFanRepositoryAlt3();
                    AndroidResourceHelper resources = component.resourceHelper();
                    return new BlockedRegionsViewModel(navigator, regionProvider, useCase, query, saveQuery, resources);
                }
            // Bundle details. Reading BundleDetailsViewModel.Companion initializes that class if
            // needed. The bundle API is fetched twice from parent.bundleApiProvider: once into an
            // ImagePicker built with 2 and once into a MultiRoleDelegate. contentRepository comes
            // from createAudioStoreFetcherAlt(), which indices 37, 82, 104, 116, 118 and 120 also
            // call for their content repository.
            case 12:
                {
                    Object companion = BundleDetailsViewModel.Companion;
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    AppComponent parent = provider.parent;
                    BundleApi bundleApi = (BundleApi) parent.bundleApiProvider.get();
                    ImagePicker bundleRepository = new ImagePicker(bundleApi, 2);
                    AudioStoreFetcher contentRepository = provider.createAudioStoreFetcherAlt();
                    BundleApi bundleApi2 = (BundleApi) parent.bundleApiProvider.get();
                    MultiRoleDelegate imageStoreQuery = new MultiRoleDelegate(bundleApi2);
                    ScheduledPostRepository scheduledPostRepository = provider.createScheduledPostRepositoryAlt();
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    return new BundleDetailsViewModel(arguments, bundleRepository, contentRepository, imageStoreQuery,
                            scheduledPostRepository, navigator);
                }
            // Bundle preview, with only the navigator and the saved state. The constructor takes
            // the navigator first, the reverse of the fetch order.
            case 13:
                {
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    return new BundlePreviewViewModel(navigator, arguments);
                }
            // Calendar. The first argument comes from provider.parent.analyticsProvider and is
            // cast to ValueHolder6. The calendar, playback helper and navigator come from the
            // component and the provider. CalendarProvider is the same component binding that
            // indices 24, 96, 97 and 98 read.
            case 14:
                {
                    ValueHolder6 scheduleHelper = (ValueHolder6) provider.parent.analyticsProvider.get();
                    CalendarProvider calendarProvider = (CalendarProvider) component.calendarProvider.get();
                    AudioPlaybackHelper playbackHelper = (AudioPlaybackHelper) component.audioPlaybackProvider.get();
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    return new CalendarViewModel(scheduleHelper, calendarProvider, playbackHelper, navigator);
                }
            // CamJam duration picker, with one dependency: the component's camJamDurationsProvider
            // cast to DurationSelectDependencies.
            case 15:
                {
                    DurationSelectDependencies durations = (DurationSelectDependencies) component.camJamDurationsProvider.get();
                    return new CamJamDurationSelectViewModel(durations);
                }
            // Theme dialog. It takes the component's themeProvider cast to Scheduler2, plus the
            // saved state. Index 17 reads the same binding for its theme slot.
            case 16:
                {
                    Scheduler2 themeProvider = (Scheduler2) component.themeProvider.get();
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    return new ChangeThemeDialogViewModel(themeProvider, arguments);
                }
            // Twenty-five arguments, the widest in create(). Several are built here rather than
            // requested, so each call gets its own ConversationRepository, ConversationAction,
            // FlowWrapper, ConversationLoader and MessageQuery.
            case 17:
                {
                    // Several values fill more than one constructor slot with the same instance.
                    // callService appears twice in a row, conversationEvents three times, and
                    // chatSession, conversationStore and conversationRepository twice each.
                    // Changing one of these locals changes every slot it fills. To give one slot
                    // its own value, add a new local rather than editing the shared one.
                    UserActionsRepository subscriptionApi = (UserActionsRepository) component.activityViewModel.get();
                    // The conversation is read from the app's one conversations list, the messages
                    // through the Message table.
                    ConversationRepository conversationRepository = component.conversationRepository();
                    ConversationState conversationStore = component.userDao();
                    Looper mainLooper = Looper.getMainLooper();
                    // The Handler is bound to the main looper, so any Runnable posted through it
                    // runs on the main thread whatever thread the view model uses. A new Handler
                    // is made on each call.
                    Handler handler = new Handler(mainLooper);
                    AppComponent parent = provider.parent;
                    LoyalFansApi conversationAction = parent.apiService();
                    // The SocketManager is read from the parent's callServiceProvider before the
                    // notification bus and the other component bindings are fetched.
                    SocketManager callService = (SocketManager) parent.callServiceProvider.get();
                    EventBusRegistry notificationBus = (EventBusRegistry) component.notificationBusProvider.get();
                    ConversationEvents conversationEvents = (ConversationEvents) component.conversationEventsProvider.get();
                    ChatSession chatSession = (ChatSession) component.chatSessionProvider.get();
                    PriceUpdateUseCase messagePriceProvider = (PriceUpdateUseCase) component.messagePriceProvider.get();
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    // The MessageApi2 is created with ComponentHelpers.createService against the
                    // component on each call and cast to MessageApi2. messageApi further down
                    // comes from the component's messageApi() accessor instead.
                    MessageApi2 messageApi2 = (MessageApi2) ComponentHelpers.createService(component, MessageApi2.class);
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    Scheduler2 themeProvider = (Scheduler2) component.themeProvider.get();
                    ThemeResources conversationThemes = (ThemeResources) component.conversationThemesProvider.get();
                    // reactionsHelper2 and reactionsHelper3 are two separate
                    // component.reactionsHelper() calls passed to the twenty-first and
                    // twenty-third slots. Whether they are the same object depends on that
                    // accessor.
                    ReactionsHelper reactionsHelper2 = component.reactionsHelper();
                    MessageApi messageApi = component.messageApi();
                    ReactionsHelper reactionsHelper3 = component.reactionsHelper();
                    Gson gson = GsonProvision.provideGson(AppComponent.accessNetworkModule(component));
                    return new ConversationDetailsViewModel(subscriptionApi, conversationRepository, conversationStore,
                            handler, conversationAction, callService, callService, notificationBus,
                            conversationEvents, chatSession, messagePriceProvider, navigator, conversationEvents,
                            messageApi2, conversationStore, arguments, themeProvider, conversationThemes, conversationEvents,
                            chatSession, reactionsHelper2, messageApi, reactionsHelper3, conversationRepository, gson);
                }
            // Media tab host, with only the navigator. Index 19 builds a different class with the
            // same simple name from another package. The import here resolves
            // ConversationMediaViewModel to this fragment one, so that branch must spell the other
            // name in full.
            case 18:
                {
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    return new ConversationMediaViewModel(navigator);
                }
            // Conversation media list. It takes component.mediaRepository(), the notification bus
            // and a Gson. Index 66 takes the same three plus a navigator for MediaViewModel.
            case 19:
                {
                    MessageMediaMapper mediaRepository = component.mediaRepository();
                    EventBusRegistry notificationBus = (EventBusRegistry) component.notificationBusProvider.get();
                    Gson gson = GsonProvision.provideGson(AppComponent.accessNetworkModule(component));
                    return new com.valvodor.loyalfanscreator.viewmodel.ConversationMediaViewModel(mediaRepository,
                            notificationBus, gson);
                }
            // Twenty arguments: the conversation menu.
            case 20:
                {
                    // conversationStore comes from component.conversationStore(). compositeLoader
                    // and conversationLoader are two further parent.conversationStore() calls.
                    // conversationEvents and userStatsProvider are two separate
                    // conversationEventsProvider.get() calls. Each lands in a fixed slot, so the
                    // source, not the type, decides which store or event stream a slot receives.
                    Provider navigatorProvider = provider.navigatorProvider;
                    AppComponent parent = provider.parent;
                    AppNavigator navigator = (AppNavigator) navigatorProvider.get();
                    ConversationRepository conversationStore = component.conversationStore();
                    SubscriptionApi subscriptionApi = (SubscriptionApi) component.subscriptionApiProvider.get();
                    // callStateRepository is the provider's FlowWrapper, the same method that
                    // indices 21, 41, 43, 44, 53, 69, 122 and 129 call.
                    FlowWrapper callStateRepository = provider.callStateRepository();
                    // The menu's section states are kept in the app's preferences.
                    SharedPreferences mediaSettings = (SharedPreferences) component.preferencesProvider.get();
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    ThemeResources conversationThemes = (ThemeResources) component.conversationThemesProvider.get();
                    EventBusRegistry notificationBus = (EventBusRegistry) component.notificationBusProvider.get();
                    // conversationSettings is the parent's application Context, not a settings
                    // object, and the ninth constructor parameter takes it as a Context.
                    Context conversationSettings = parent.appContext;
                    ReactionsHelper reactionsHelper = component.reactionsHelper();
                    ConversationEvents conversationEvents = (ConversationEvents) component.conversationEventsProvider.get();
                    MediaCache userAction = (MediaCache) component.mediaCacheProvider.get();
                    // The conversation store hides a conversation the menu deletes.
                    ConversationRepository compositeLoader = parent.conversationStore();
                    ConversationEvents userStatsProvider = (ConversationEvents) component.conversationEventsProvider.get();
                    AppLogger storyHolder = provider.storyHolder();
                    BlockUserNavigator blockListProvider = (BlockUserNavigator) component.blockListProvider.get();
                    ConversationRepository conversationLoader = parent.conversationStore();
                    // runner comes from createTaskDispatcherAlt3() and fanGroupsAction from
                    // createUserSettingsSaverAlt3(). Index 21 calls the same Alt3 saver method for
                    // its own fanGroupsAction.
                    TaskDispatcher runner = provider.createTaskDispatcherAlt3();
                    UserSettingsSaver fanGroupsAction = provider.createUserSettingsSaverAlt3();
                    Gson gson = GsonProvision.provideGson(AppComponent.accessNetworkModule(component));
                    return new ConversationMenuViewModel(navigator, conversationStore, subscriptionApi,
                            callStateRepository, mediaSettings, arguments, conversationThemes, notificationBus,
                            conversationSettings, reactionsHelper, conversationEvents, userAction, compositeLoader,
                            userStatsProvider, storyHolder, blockListProvider, conversationLoader, runner,
                            fanGroupsAction, gson);
                }
            // Conversation list, twenty-four arguments. compositeLoader is the same reference as
            // conversationStore2 from parent.conversationStore(), while the first
            // conversationStore comes from the component. The parent's conversationDao() feeds
            // both the ReactionsHelper built with 27 (together with a third
            // parent.conversationStore() call) and the PreferencesStore used as
            // conversationLoader. provider.createPreferencesStore() supplies a second
            // PreferencesStore for the nineteenth slot.
            case 21:
                {
                    SubscriptionApi subscriptionApi = (SubscriptionApi) component.subscriptionApiProvider.get();
                    ConversationRepository conversationStore = component.conversationStore();
                    VideoStoreApi2 conversationsAction = provider.createVideoStoreApi2();
                    AppComponent parent = provider.parent;
                    InboxDao conversationDao = parent.conversationDao();
                    ConversationRepository conversationStore2 = parent.conversationStore();
                    MessageMediaMapper mediaRepository = parent.mediaRepository();
                    ConversationRepository compositeLoader = conversationStore2;
                    ChartRepository conversationsQuery = provider.createChartRepository();
                    FeatureAvailability notificationPrefs = (FeatureAvailability) component.notificationPrefsProvider.get();
                    ReactionsHelper reactionsHelper = component.reactionsHelper();
                    SettingsApi accountRepository = (SettingsApi) parent.accountRepositoryProvider.get();
                    // accountUseCase is a DiscountRepositoryHolder over component.userApi() and
                    // goes to the eighth slot. The parent's account repository is fetched
                    // separately just before it.
                    DiscountRepositoryHolder accountUseCase = new DiscountRepositoryHolder(component.userApi());
                    ChartRepository pinnedQuery = provider.createChartRepositoryAlt();
                    LoyalFansApi messageApi = parent.apiService();
                    // conversationAction is a new VideoStoreApi2 over the parent's apiService().
                    // conversationsAction in the third slot comes from createVideoStoreApi2().
                    // Both share a type.
                    VideoStoreApi2 conversationAction = new VideoStoreApi2(messageApi);
                    EventBusRegistry notificationBus = (EventBusRegistry) component.notificationBusProvider.get();
                    ConversationEvents conversationEvents = (ConversationEvents) component.conversationEventsProvider.get();
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    SubscriptionApi subscriptionApi2 = (SubscriptionApi) parent.subscriptionApiProvider.get();
                    // Two SubscriptionRepository values are built over separate
                    // parent.subscriptionApiProvider.get() calls: userAction with 10 and
                    // userAction2 with 4. They go to the fourteenth and twenty-first slots.
                    SubscriptionRepository userAction = new SubscriptionRepository(subscriptionApi2, 10);
                    // This TaggedDispatcher takes the component's session preferences and null.
                    // Index 4 uses a three-argument form with 21, and index 122 passes a
                    // subscription API and a FlowWrapper.
                    TaggedDispatcher sessionPreferences = new TaggedDispatcher(component.sessionPreferences(), null);
                    InboxDao conversationDao2 = parent.conversationDao();
                    ConversationRepository conversationStore3 = parent.conversationStore();
                    ReactionsHelper reactionsHelper2 = new ReactionsHelper(27, conversationDao2, conversationStore3);
                    InboxDao conversationDao3 = parent.conversationDao();
                    PreferencesStore conversationLoader = new PreferencesStore(conversationDao3);
                    FlowWrapper callStateRepository = provider.callStateRepository();
                    PreferencesStore conversationLoader2 = provider.createPreferencesStore();
                    // fanGroupsAction is declared as ConversationMenuRepositories here but comes
                    // from createUserSettingsSaverAlt3(). Index 20 assigns that method's result to
                    // a UserSettingsSaver local, and index 71 assigns it to a
                    // ConversationMenuRepositories local.
                    ConversationMenuRepositories fanGroupsAction = provider.createUserSettingsSaverAlt3();
                    SubscriptionApi subscriptionApi3 = (SubscriptionApi) parent.subscriptionApiProvider.get();
                    SubscriptionRepository userAction2 = new SubscriptionRepository(subscriptionApi3, 4);
                    Gson gson = GsonProvision.provideGson(AppComponent.accessNetworkModule(component));
                    // The last two arguments are evaluated inside the call, after every local
                    // above, and left to right. First comes a MessageApi2 created against the
                    // component, then the SocketManager from the parent's callServiceProvider.
                    // Index 17 reads the parent's SocketManager early, before most of its other
                    // fetches.
                    return new ConversationsViewModel(subscriptionApi, conversationStore, conversationsAction,
                            compositeLoader, conversationsQuery, notificationPrefs, reactionsHelper, accountUseCase,
                            pinnedQuery, conversationAction, notificationBus, conversationEvents, navigator, userAction,
                            sessionPreferences, reactionsHelper2, conversationLoader, callStateRepository,
                            conversationLoader2, fanGroupsAction, userAction2, gson,
                            (MessageApi2) ComponentHelpers.createService(component, MessageApi2.class),
                            (SocketManager) parent.callServiceProvider.get());
                }
            // Three FileUploadUseCase values (image, audio and video uploads, kinds 0 to 2) go in
            // order over the bundle API, then the bundle use cases over the same API. Index 12 builds
            // the kind-2 form as well.
            case 22:
                {
                    // All six bundle helpers share the one BundleApi from a single
                    // parent.bundleApiProvider.get(). The local named arguments is a
                    // StorageRepository over the parent's application context, not a
                    // SavedStateHandle, and this branch reads no saved state. settings is
                    // parent.apiRepository().
                    StorageRepository arguments = new StorageRepository(provider.parent.appContext);
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    BundleApi bundleApi = (BundleApi) provider.parent.bundleApiProvider.get();
                    FileUploadUseCase bundleRepository = new FileUploadUseCase(bundleApi, 0);
                    FileUploadUseCase bundleDraftRepository = new FileUploadUseCase(bundleApi, 1);
                    FileUploadUseCase bundleRepository3 = new FileUploadUseCase(bundleApi, 2);
                    CreateBundleUseCase fileUploader = new CreateBundleUseCase(bundleApi);
                    GetTagsReleaseFormsUseCase mediaUploader = new GetTagsReleaseFormsUseCase(bundleApi);
                    GetBundlesOptionsUseCase reactionsHelper = new GetBundlesOptionsUseCase(bundleApi);
                    ApiRepository settings = provider.parent.apiRepository();
                    return new CreateBundleViewModel(arguments, navigator, bundleRepository, bundleDraftRepository,
                            bundleRepository3, fileUploader, mediaUploader, reactionsHelper, settings);
                }
            // Episode editor. The Context is component.appContext, not the
            // provider.parent.appContext that indices 5 and 22 use. fileUploader comes from
            // createAudioFileUploader(), which indices 5, 25, 30, 34 and 69 also call. The image
            // editor is the component's imageEditorProvider cast to ResourceProvider, as in index
            // 25.
            case 23:
                {
                    Context context = component.appContext;
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    EmptyMarker seriesPicker = provider.createEmptyMarker();
                    MultiCallbackHandler callbackHandler = provider.episodeCallbackHandler();
                    MultiTypeHelper episodeRepository = provider.createMultiTypeHelper();
                    AudioFileUploader fileUploader = provider.createAudioFileUploader();
                    MediaUploader mediaUploader = (MediaUploader) component.mediaUploaderProvider.get();
                    ResourceProvider imageEditor = (ResourceProvider) component.imageEditorProvider.get();
                    return new CreateEpisodeViewModel(context, arguments, navigator, seriesPicker, callbackHandler,
                            episodeRepository, fileUploader, mediaUploader, imageEditor);
                }
            // Post composer, thirty-eight arguments. appContext is the component's contextHolder,
            // and its context field feeds the TypedHolder, the VoiceRecorder and the ContextHolder
            // built with 11. The subscription API and the reactions helper come from the
            // component, not the parent.
            case 24:
                {
                    Provider subscriptionProvider = component.subscriptionApiProvider;
                    ContextHolder appContext = component.contextHolder;
                    SubscriptionApi subscriptionApi = (SubscriptionApi) subscriptionProvider.get();
                    ReactionsHelper reactionsHelper = component.reactionsHelper();
                    Provider navigatorProvider = provider.navigatorProvider;
                    AppComponent parent = provider.parent;
                    AppNavigator navigator = (AppNavigator) navigatorProvider.get();
                    // The TypedHolder built with 30 is created once and used twice: inside the
                    // MediaTypeResolver and, through the alias fileResolver3, as the thirtieth
                    // argument. Both slots therefore share one instance.
                    TypedHolder fileResolver = new TypedHolder(30, appContext.context, null);
                    MediaFileHelper storageHelper = component.storageHelper();
                    ContentResolver resolver = component.contentResolver();
                    MediaTypeResolver mediaFileReader = new MediaTypeResolver(fileResolver, storageHelper, resolver);
                    MediaUploader mediaUploader = (MediaUploader) component.mediaUploaderProvider.get();
                    Context context = appContext.context;
                    MediaFileHelper storageHelper2 = component.storageHelper();
                    Looper mainLooper = Looper.getMainLooper();
                    Handler handler = new Handler(mainLooper);
                    // The VoiceRecorder gets the component context, its own storageHelper() call
                    // and a Handler on the main looper. Index 92 builds one the same way, but over
                    // component.appContext.
                    VoiceRecorder audioRecorder = new VoiceRecorder(context, storageHelper2, handler);
                    AudioPlayerManager crawlPlayer = (AudioPlayerManager) component.crawlPlayerProvider.get();
                    ErrorReporter3 postDraftStore = (ErrorReporter3) component.postDraftStoreProvider.get();
                    HashtagSuggestionFetcher mediaPicker = provider.postMediaPicker();
                    PostSubmitter postScheduler = provider.createPostSubmitter();
                    VideoPostBodyMapper pollBuilder = provider.createVideoPostBodyMapper();
                    CreatePostUseCase priceBuilder = provider.createCreatePostUseCase();
                    AudioPostSubmitter audienceBuilder = provider.createAudioPostSubmitter();
                    SettingsApi labelBuilder = provider.postLabelBuilder();
                    AndroidResourceHelper resources = component.resourceHelper();
                    // PostUploadQueue, UploadRepository (campaignBuilder) and DeleteHolder
                    // (imageStoreQuery) take no arguments and are new on each call.
                    PostUploadQueue uploadQueue = new PostUploadQueue();
                    ReleaseFormSettings settings = (ReleaseFormSettings) component.releaseFormSettingsProvider.get();
                    PostService postService = component.postService();
                    NetworkModule postNetwork = component.networkModule;
                    Context context2 = appContext.context;
                    // The ContextHolder built with 11 and false wraps the same component context.
                    // MediaUploader2 combines it with the component's post service and the
                    // component's networkModule field.
                    ContextHolder contextHolder = new ContextHolder(context2, 11, false);
                    MediaUploader2 postUploader = new MediaUploader2(postService, postNetwork, contextHolder);
                    UploadRepository campaignBuilder = new UploadRepository();
                    // Two ErrorReporter4 values are built over separate component.postService()
                    // calls. postValidator goes to the twentieth slot and postValidator2 to the
                    // twenty-ninth.
                    ErrorReporter4 postValidator = new ErrorReporter4(component.postService());
                    ConversationRepository conversationRepository = component.conversationRepository();
                    // PostRepository (thumbnailer), ConfigStore (compressor) and CrawlRepository
                    // (durationReader) are each built over their own
                    // component.conversationRepository() call.
                    PostRepository thumbnailer = new PostRepository(conversationRepository);
                    ConversationRepository conversationRepository2 = component.conversationRepository();
                    ConfigStore compressor = new ConfigStore(conversationRepository2);
                    ProcessApi processApi = (ProcessApi) parent.processApiProvider.get();
                    // The VideoProcessorHolder values follow the order "built with 3, then built
                    // with 1", each over its own parent.processApiProvider.get(). They go to the
                    // twenty-third and twenty-fourth slots.
                    VideoProcessorHolder videoProcessor = new VideoProcessorHolder(processApi, 3);
                    ProcessApi processApi2 = (ProcessApi) parent.processApiProvider.get();
                    VideoProcessorHolder videoProcessor2 = new VideoProcessorHolder(processApi2, 1);
                    ConversationRepository conversationRepository3 = component.conversationRepository();
                    CrawlRepository durationReader = new CrawlRepository(conversationRepository3);
                    ConversationRepository conversationRepository4 = component.conversationRepository();
                    // trimmer is the static AppLogger.instance, so every composer built here gets
                    // that same object.
                    AppLogger trimmer = AppLogger.instance;
                    ViewModelProviderImpl tagPicker = provider.createViewModelProviderImpl();
                    MediaCloudRepository featureCheck = provider.postFeatureCheck();
                    PostService postService2 = component.postService();
                    ErrorReporter4 postValidator2 = new ErrorReporter4(postService2);
                    TypedHolder fileResolver3 = fileResolver;
                    // CreatePostRequestBuilder receives three separate component.getApiService()
                    // calls, evaluated left to right.
                    CreatePostRequestBuilder draftRepository = new CreatePostRequestBuilder(component.getApiService(), component.getApiService(), component.getApiService());
                    FlowSource postStream = provider.createFlowSource();
                    CalendarProvider calendarProvider = (CalendarProvider) component.calendarProvider.get();
                    DeleteHolder imageStoreQuery = new DeleteHolder();
                    AudioFileUploader fileUploader = provider.createAudioFileUploaderAlt();
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    // postActions is a PostLikeRepository over parent.postService(), while both
                    // validators and MediaUploader2 use component.postService().
                    PostService postService3 = parent.postService();
                    PostLikeRepository postActions = new PostLikeRepository(postService3);
                    SummaryDiscountSource currencyFormatter = (SummaryDiscountSource) component.currencyFormatterProvider.get();
                    return new CreatePostViewModelV2(subscriptionApi, reactionsHelper, navigator, mediaFileReader,
                            mediaUploader, audioRecorder, crawlPlayer, postDraftStore, mediaPicker, postScheduler,
                            pollBuilder, priceBuilder, audienceBuilder, labelBuilder, resources, uploadQueue, settings,
                            postUploader, campaignBuilder, postValidator, thumbnailer, compressor, videoProcessor,
                            videoProcessor2, durationReader, trimmer, tagPicker, featureCheck, postValidator2,
                            fileResolver3, draftRepository, postStream, calendarProvider, imageStoreQuery, fileUploader,
                            arguments, postActions, currencyFormatter);
                }
            // Series editor. Two MultiTypeHelper values (createMultiTypeHelperAlt,
            // createMultiTypeHelperAlt2) and two VariantHelper values (createVariantHelper,
            // createVariantHelperAlt) alternate in the third to sixth slots. settings reads
            // releaseFormSettingsProvider like indices 4, 24, 69, 94 and 114, but casts it to
            // SettingsStore. The provider's object must be an instance of both types, or one of
            // these casts throws ClassCastException.
            case 25:
                {
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    MultiTypeHelper episodeRepository = provider.createMultiTypeHelperAlt();
                    VariantHelper imageRepository = provider.createVariantHelper();
                    MultiTypeHelper draftRepository = provider.createMultiTypeHelperAlt2();
                    VariantHelper imageRepository2 = provider.createVariantHelperAlt();
                    EmptyMarker coverPicker = provider.createEmptyMarkerAlt();
                    MessageAddonsConverter validator = provider.createMessageAddonsConverter();
                    AudioFileUploader fileUploader = provider.createAudioFileUploader();
                    MediaUploader mediaUploader = (MediaUploader) component.mediaUploaderProvider.get();
                    ResourceProvider imageEditor = (ResourceProvider) component.imageEditorProvider.get();
                    AppPrefsCameraHelper reactionsHelper = component.sessionPreferences();
                    SettingsStore settings = (SettingsStore) component.releaseFormSettingsProvider.get();
                    return new CreateSeriesViewModel(arguments, navigator, episodeRepository, imageRepository,
                            draftRepository, imageRepository2, coverPicker, validator, fileUploader, mediaUploader,
                            imageEditor, reactionsHelper, settings);
                }
            // The story holder comes from provider.createCameraOwner(), not the
            // provider.storyHolder() that index 20 uses.
            case 26:
                {
                    // storyUploader is the component's storyUploaderProvider cast to StoryCache.
                    // imageCompressor is the component's imageCompressorProvider cast to
                    // PipelineHolder, the binding index 120 also reads.
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    CameraOwner storyHolder = provider.createCameraOwner();
                    StoryCache storyUploader = (StoryCache) component.storyUploaderProvider.get();
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    PipelineHolder imageCompressor = (PipelineHolder) component.imageCompressorProvider.get();
                    return new CreateStoryViewModel(navigator, storyHolder, storyUploader, arguments, imageCompressor);
                }
            // Profile image crop. It takes a UserDataSource from createUserDataSourceAlt2(), a
            // third method beside the two that index 2 calls, and the navigator.
            case 27:
                {
                    UserDataSource imageUpdate = provider.createUserDataSourceAlt2();
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    return new CropProfileImageViewModel(imageUpdate, navigator);
                }
            // Discounts summary. discountLimits is the component's DiscountRepositoryImpl binding,
            // while useCase is a new DiscountRepositoryImpl over provider.parent.settingsApi().
            // Both share a type and sit in the third and fourth slots, so only their order decides
            // which one is the provider's object.
            case 28:
                {
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    LabelFormatter discountFormatter = (LabelFormatter) component.discountFormatterProvider.get();
                    DiscountRepositoryImpl discountLimits = (DiscountRepositoryImpl) component.discountLimitsProvider.get();
                    DiscountRepositoryImpl useCase = new DiscountRepositoryImpl(provider.parent.settingsApi());
                    FanRepository query = provider.createFanRepositoryAlt4();
                    DiscountSummaryStore discountStore = (DiscountSummaryStore) component.discountStoreProvider.get();
                    return new DiscountsSummaryViewModel(navigator, discountFormatter, discountLimits, useCase, query,
                            discountStore);
                }
            // The preferences store here comes from provider.createAppPrefsCameraHelperAlt(), not the
            // component's session preferences.
            case 29:
                {
                    // reactionsHelper here is a DispatchWrapper built with 0 over
                    // component.reactionsHelper(), the same wrapping index 106 uses. The
                    // FanRepository query is fetched third but passed first. The profile updater
                    // comes from provider.displayProfileUpdater().
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    AppPrefsCameraHelper preferencesStore = provider.createAppPrefsCameraHelperAlt();
                    FanRepository query = provider.createFanRepositoryAlt19();
                    DispatchWrapper reactionsHelper = new DispatchWrapper(component.reactionsHelper(), 0);
                    DisplaySettingsRouter displayPrefs = (DisplaySettingsRouter) component.displayPrefsProvider.get();
                    DisplaySettingsDispatcher profileUpdater = provider.displayProfileUpdater();
                    LayoutProvider themeManager = (LayoutProvider) component.themeManagerProvider.get();
                    return new DisplaySettingsViewModel(query, preferencesStore, navigator, reactionsHelper,
                            displayPrefs, profileUpdater, themeManager);
                }
            // The audio editor takes a AudioPlayerManager between the cover generator and the editor
            // settings. The video editor at index 34 has no such slot, so the two argument lists
            // are not interchangeable.
            case 30:
                {
                    // The MediaProcessorHolder is built with 1 over the parent's ProcessApi.
                    // tagPicker comes from createViewModelProviderImpl(), which indices 24, 34 and
                    // 69 also call.
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    MediaUploader mediaUploader = (MediaUploader) component.mediaUploaderProvider.get();
                    ViewModelProviderImpl tagPicker = provider.createViewModelProviderImpl();
                    AudioFileUploader fileUploader = provider.createAudioFileUploader();
                    ProcessApi processApi = (ProcessApi) provider.parent.processApiProvider.get();
                    MediaProcessorHolder audioProcessor = new MediaProcessorHolder(processApi, 1);
                    FileStore coverGenerator = (FileStore) component.coverGeneratorProvider.get();
                    AudioPlayerManager crawlPlayer = (AudioPlayerManager) component.crawlPlayerProvider.get();
                    MediaComposerContext editorSettings = (MediaComposerContext) component.mediaEditorSettingsProvider.get();
                    return new EditAudioMediaViewModel(arguments, navigator, mediaUploader, tagPicker, fileUploader,
                            audioProcessor, coverGenerator, crawlPlayer, editorSettings);
                }
            // Discount summary editor. It takes the same component discount bindings as index 28
            // (discountStore, discountFormatter, discountLimits), plus the currency formatter and
            // the saved state, in a different order. useCase is again a new DiscountRepositoryImpl
            // over provider.parent.settingsApi() and goes third, while the component's
            // DiscountRepositoryImpl goes sixth.
            case 31:
                {
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    SummaryDiscountSource currencyFormatter = (SummaryDiscountSource) component.currencyFormatterProvider.get();
                    DiscountRepositoryImpl useCase = new DiscountRepositoryImpl(provider.parent.settingsApi());
                    DiscountSummaryStore discountStore = (DiscountSummaryStore) component.discountStoreProvider.get();
                    LabelFormatter discountFormatter = (LabelFormatter) component.discountFormatterProvider.get();
                    DiscountRepositoryImpl discountLimits = (DiscountRepositoryImpl) component.discountLimitsProvider.get();
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    return new EditDiscountsSummaryViewModel(navigator, currencyFormatter, useCase, discountStore,
                            discountFormatter, discountLimits, arguments);
                }
            // Highlight editor. HighlightRepositoryHolder and StoriesRepository are each built
            // over their own parent.storyRepositoryProvider.get() call. They fill the first and
            // third slots, with the saved state between them.
            case 32:
                {
                    StoriesDataSource storyRepository = (StoriesDataSource) provider.parent.storyRepositoryProvider.get();
                    HighlightRepositoryHolder highlightAction = new HighlightRepositoryHolder(storyRepository);
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    StoriesRepository storyAction = new StoriesRepository((StoriesDataSource) provider.parent.storyRepositoryProvider.get());
                    SharedStateHolder highlightEvents = (SharedStateHolder) component.highlightEventsProvider.get();
                    AllowAudioDownloadState sessionEvents = (AllowAudioDownloadState) component.sessionEventsProvider.get();
                    return new EditHighlightViewModel(highlightAction, arguments, storyAction, highlightEvents,
                            sessionEvents);
                }
            // The constructor takes thirteen arguments. It starts with two AccountUseCase values
            // built here with 10 and 11, then a third from provider.createAudioStoreRepository2Alt4(). All three
            // share a type.
            case 33:
                {
                    // Of the other profile helpers, three more AudioStoreRepository2 values
                    // (profileUseCase, linksUseCase, avatarUseCase) and two FanRepository values
                    // come from numbered provider methods and are interleaved in the argument
                    // list. Position alone ties each one to its role.
                    SettingsApi accountRepository = (SettingsApi) provider.parent.accountRepositoryProvider.get();
                    AudioStoreRepository2 useCase = new AudioStoreRepository2(accountRepository, 10);
                    SettingsApi accountRepository2 =
                            (SettingsApi) provider.parent.accountRepositoryProvider.get();
                    AudioStoreRepository2 useCase2 = new AudioStoreRepository2(accountRepository2, 11);
                    AudioStoreRepository2 profileUseCase = provider.createAudioStoreRepository2Alt4();
                    FanRepository profileQuery = provider.createFanRepositoryAlt5();
                    AudioStoreRepository2 linksUseCase = provider.createAudioStoreRepository2Alt5();
                    ClassMap workRequestBuilder = provider.createClassMapAlt();
                    DispatchWrapper2 profileUpdater = provider.createDispatchWrapper2();
                    AudioStoreRepository2 avatarUseCase = provider.createAudioStoreRepository2Alt6();
                    FanRepository bioQuery = provider.createFanRepositoryAlt6();
                    UserActionsRepository subscriptionApi = (UserActionsRepository) component.activityViewModel.get();
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    EditProfileResources profileEvents = (EditProfileResources) component.profileEventsProvider.get();
                    AndroidResourceHelper resources = component.resourceHelper();
                    return new EditProfileViewModel(useCase, useCase2, profileUseCase, profileQuery, linksUseCase,
                            workRequestBuilder, profileUpdater, avatarUseCase, bioQuery, subscriptionApi, navigator,
                            profileEvents, resources);
                }
            // Same inputs as index 30 except there is no AudioPlayerManager slot, so the editor settings
            // move up to the last position.
            case 34:
                {
                    // Each call still builds its own MediaProcessorHolder with 1 over a fresh
                    // parent.processApiProvider.get(), as index 30 does.
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    MediaUploader mediaUploader = (MediaUploader) component.mediaUploaderProvider.get();
                    ViewModelProviderImpl tagPicker = provider.createViewModelProviderImpl();
                    AudioFileUploader fileUploader = provider.createAudioFileUploader();
                    ProcessApi processApi = (ProcessApi) provider.parent.processApiProvider.get();
                    MediaProcessorHolder audioProcessor = new MediaProcessorHolder(processApi, 1);
                    FileStore coverGenerator = (FileStore) component.coverGeneratorProvider.get();
                    MediaComposerContext editorSettings = (MediaComposerContext) component.mediaEditorSettingsProvider.get();
                    return new EditVideoMediaViewModel(arguments, navigator, mediaUploader, tagPicker, fileUploader,
                            audioProcessor, coverGenerator, editorSettings);
                }
            // Email notification settings. query and useCase come from provider methods, and the
            // component's emailPrefsProvider is cast to EmailSettingsMapper. Index 54 has the same
            // shape for internal notifications, with different provider methods.
            case 35:
                {
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    FanRepository query = provider.createFanRepositoryAlt7();
                    AudioStoreRepository2 useCase = provider.createAudioStoreRepository2Alt7();
                    EmailSettingsMapper emailPrefs = (EmailSettingsMapper) component.emailPrefsProvider.get();
                    return new EmailNotificationSettingsViewModel(navigator, query, useCase, emailPrefs);
                }
            // Emoji picker. The recent-emoji store is built here from the parent's
            // SharedPreferences and a Gson made from parent.networkModule directly. Most create()
            // branches instead go through AppComponent.accessNetworkModule(component).
            case 36:
                {
                    EmojiRepository emojiRepository = provider.emojiRepository();
                    AppComponent parent = provider.parent;
                    SharedPreferences preferences = (SharedPreferences) parent.sharedPreferencesProvider.get();
                    Gson gson = GsonProvision.provideGson(parent.networkModule);
                    EmojiMapper recentEmojiStore = new EmojiMapper(preferences, gson);
                    return new EmojiViewModel(emojiRepository, recentEmojiStore);
                }
            // Episode content. It uses createMultiTypeHelper() for the episode repository (as
            // index 23 does), createAudioStoreFetcherAlt() for content, and the component's
            // session preferences, which the constructor takes last.
            case 37:
                {
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    MultiTypeHelper episodeRepository = provider.createMultiTypeHelper();
                    AudioStoreFetcher contentRepository = provider.createAudioStoreFetcherAlt();
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    AppPrefsCameraHelper reactionsHelper = component.sessionPreferences();
                    return new EpisodeContentViewModel(arguments, episodeRepository, contentRepository, navigator,
                            reactionsHelper);
                }
            // Shares provider.createMultiTypeHelper() and provider.createVariantHelperAlt() with the episode
            // and series screens.
            case 38:
                {
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    MultiTypeHelper episodeRepository = provider.createMultiTypeHelper();
                    VariantHelper imageRepository = provider.createVariantHelperAlt();
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    return new EpisodeImagesViewModel(arguments, episodeRepository, imageRepository, navigator);
                }
            // Two AccountUseCase values are passed next to each other:
            // provider.createAudioStoreRepository2Alt17() first, then one built here with 5.
            case 39:
                {
                    // useCase and useCase2 are both new DiscountRepositoryImpl objects, each over
                    // its own provider.parent.settingsApi() call, passed third and fourth.
                    // discountSource and discountEvents are component bindings cast to
                    // FanDiscountsSource and FanDiscountsRequestFactory. Index 74 reads the same
                    // fanDiscountEventsProvider.
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    FanDiscountsSource discountSource = (FanDiscountsSource) component.fanDiscountSourceProvider.get();
                    DiscountRepositoryImpl useCase = new DiscountRepositoryImpl(provider.parent.settingsApi());
                    SettingsApi accountRepository = (SettingsApi) provider.parent.accountRepositoryProvider.get();
                    DiscountRepositoryImpl useCase2 = new DiscountRepositoryImpl(provider.parent.settingsApi());
                    FanDiscountsRequestFactory discountEvents = (FanDiscountsRequestFactory) component.fanDiscountEventsProvider.get();
                    return new FanDiscountsViewModel(navigator, discountSource, useCase, useCase2, discountEvents);
                }
            // Three separate subscription API fetches feed two ConversationMenuRepositories values
            // built with 3 and 16, plus a UserAction built with 4. Index 71 builds the same three.
            case 40:
                {
                    // fanGroupsAction is a UseCase built with 1 over the parent's
                    // activityViewModel binding. repositoryHolder (built with 3) and
                    // repositoryHolder2 (built with 16) are UseCase values over the users field of
                    // two separate subscription API fetches. userAction is a Preferences built
                    // with 4 over a third fetch. The two UseCase values built with 3 and 16 go to
                    // the third and the last slot.
                    Provider navigatorProvider = provider.navigatorProvider;
                    AppComponent parent = provider.parent;
                    AppNavigator navigator = (AppNavigator) navigatorProvider.get();
                    UseCase fanGroupsAction = new UseCase((UserActionsRepository) parent.activityViewModel.get(), 1);
                    SubscriptionApi subscriptionApi = (SubscriptionApi) parent.subscriptionApiProvider.get();
                    UseCase repositoryHolder = new UseCase(subscriptionApi.users, 3);
                    FansRepository fanFormatter = (FansRepository) component.fanFormatterProvider.get();
                    AndroidResourceHelper resources = component.resourceHelper();
                    SubscriptionApi subscriptionApi2 = (SubscriptionApi) parent.subscriptionApiProvider.get();
                    Preferences userAction = new Preferences(subscriptionApi2.users, 4);
                    SubscriptionApi subscriptionApi3 = (SubscriptionApi) parent.subscriptionApiProvider.get();
                    UseCase repositoryHolder2 = new UseCase(subscriptionApi3.users, 16);
                    return new FansViewModel(navigator, fanGroupsAction, repositoryHolder, fanFormatter, resources,
                            userAction, repositoryHolder2);
                }
            // The FlowWrapper here is the provider's, not one built around a SocketManager.
            case 41:
                {
                    // Followers. It takes a ChartRepository from createChartRepositoryAlt2(), the
                    // component's activityViewModel binding cast to UserActionsRepository, the
                    // notification bus, the navigator and a Gson.
                    ChartRepository followersQuery = provider.createChartRepositoryAlt2();
                    UserActionsRepository subscriptionApi = (UserActionsRepository) component.activityViewModel.get();
                    FlowWrapper callStateRepository = provider.callStateRepository();
                    EventBusRegistry notificationBus = (EventBusRegistry) component.notificationBusProvider.get();
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    Gson gson = GsonProvision.provideGson(AppComponent.accessNetworkModule(component));
                    return new FollowersViewModel(followersQuery, subscriptionApi, callStateRepository, notificationBus,
                            navigator, gson);
                }
            // Global discounts. Two FanRepository values, query (Alt8) and removeQuery (Alt9), sit
            // in the fourth and fifth slots. useCase is a new DiscountRepositoryImpl over
            // provider.parent.settingsApi(), as in indices 28, 31, 39 and 74.
            case 42:
                {
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    GlobalDiscountsSource discountSource =
                            (GlobalDiscountsSource) component.globalDiscountSourceProvider.get();
                    GlobalDiscountItemMapper discountEvents =
                            (GlobalDiscountItemMapper) component.globalDiscountEventsProvider.get();
                    FanRepository query = provider.createFanRepositoryAlt8();
                    FanRepository removeQuery = provider.createFanRepositoryAlt9();
                    SettingsApi accountRepository = (SettingsApi) provider.parent.accountRepositoryProvider.get();
                    DiscountRepositoryImpl useCase = new DiscountRepositoryImpl(provider.parent.settingsApi());
                    SummaryDiscountSource currencyFormatter = (SummaryDiscountSource) component.currencyFormatterProvider.get();
                    return new GlobalDiscountsViewModel(navigator, discountSource, discountEvents, query, removeQuery,
                            useCase, currencyFormatter);
                }
            // LiveSettings is built from two LiveStreamer bindings: the live source first,
            // the stream source second. They share a type, so swapping them compiles. Index 44
            // builds it the same way.
            case 43:
                {
                    // useCase is an AudioStoreRepository2 built with 10 over the parent's account
                    // repository. runner is component.liveActionRunner(), the same accessor index
                    // 44 calls first.
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    AppComponent parent = provider.parent;
                    ChartRepository settingsQuery = provider.createChartRepositoryAlt3();
                    SettingsApi accountRepository = (SettingsApi) parent.accountRepositoryProvider.get();
                    AudioStoreRepository2 useCase = new AudioStoreRepository2(accountRepository, 10);
                    TaskDispatcher runner = component.liveActionRunner();
                    FlowWrapper callStateRepository = provider.callStateRepository();
                    LiveStreamer liveSource = (LiveStreamer) parent.liveSettingsSourceProvider.get();
                    LiveStreamer streamSource = (LiveStreamer) parent.streamSettingsSourceProvider.get();
                    MultiRoleHelper liveSettings = new MultiRoleHelper(liveSource, streamSource);
                    return new GoLiveSettingsViewModel(arguments, settingsQuery, useCase, runner, callStateRepository,
                            liveSettings);
                }
            // Eighteen arguments. There are two ReactionsHelper values (the component's, then
            // provider.goLiveReactionsHelper()) and two ActionRunner values
            // (component.liveActionRunner(), then provider.createTaskDispatcherAlt4()), each pair in fixed
            // slots.
            case 44:
                {
                    // fanGroupLoader is a FriendshipRepository over component.userApi().
                    // liveStatus is the component's liveStatusProvider cast to PreferencesStore.
                    // The SocketManager comes from component.callServiceProvider, whereas indices
                    // 17, 21 and 53 read parent.callServiceProvider.
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    SubscriptionApi subscriptionApi = (SubscriptionApi) component.subscriptionApiProvider.get();
                    PreferencesStore liveStatus = (PreferencesStore) component.liveStatusProvider.get();
                    ReactionsHelper reactionsHelper = component.reactionsHelper();
                    TaskDispatcher runner = component.liveActionRunner();
                    AudioPlayerManager crawlPlayer = (AudioPlayerManager) component.crawlPlayerProvider.get();
                    FriendshipRepository fanGroupLoader = new FriendshipRepository(component.userApi());
                    ReactionsHelper reactionsHelper2 = provider.goLiveReactionsHelper();
                    AppComponent parent = provider.parent;
                    LiveStreamer liveSource = (LiveStreamer) parent.liveSettingsSourceProvider.get();
                    LiveStreamer streamSource = (LiveStreamer) parent.streamSettingsSourceProvider.get();
                    MultiRoleHelper liveSettings = new MultiRoleHelper(liveSource, streamSource);
                    VectorConverter liveAction = provider.liveAction();
                    FlowWrapper callStateRepository = provider.callStateRepository();
                    GroupRepository userAction = provider.createGroupRepository();
                    TaskDispatcher runner2 = provider.createTaskDispatcherAlt4();
                    MediaCloudRepository featureCheck = provider.liveFeatureCheck();
                    EventBusRegistry notificationBus = (EventBusRegistry) component.notificationBusProvider.get();
                    ResourceProvider liveEvents = (ResourceProvider) component.liveEventsProvider.get();
                    SocketManager callService = (SocketManager) component.callServiceProvider.get();
                    Gson gson = GsonProvision.provideGson(AppComponent.accessNetworkModule(component));
                    return new GoLiveViewModel(arguments, subscriptionApi, liveStatus, reactionsHelper, runner,
                            crawlPlayer, fanGroupLoader, reactionsHelper2, liveSettings, liveAction, callStateRepository,
                            userAction, runner2, featureCheck, notificationBus, liveEvents, callService, gson);
                }
            // The group's fans: the user API, the navigator, the screen arguments and the group
            // labels (from the parent's context).
            case 45:
                {
                    UserSettingsSaver groupFansAction = provider.createUserSettingsSaverAlt4();
                    AppComponent parent = provider.parent;
                    UserSettingsSaver groupMembersAction = provider.createUserSettingsSaverAlt5();
                    SubscriptionApi subscriptionApi = (SubscriptionApi) parent.subscriptionApiProvider.get();
                    GroupRepository userAction = new GroupRepository(subscriptionApi.users, 8);
                    GroupRepository removeAction = provider.createGroupRepositoryAlt5();
                    UserSettingsSaver addAction = provider.createUserSettingsSaverAlt6();
                    UserSettingsSaver renameAction = provider.createUserSettingsSaverAlt7();
                    GroupRepository deleteAction = provider.createGroupRepositoryAlt6();
                    SubscriptionApi subscriptionApi2 = (SubscriptionApi) parent.subscriptionApiProvider.get();
                    GroupRepository userAction2 = new GroupRepository(subscriptionApi2.users, 10);
                    GroupRepository fansCheck = provider.createGroupRepositoryAlt7();
                    FansRepository fanFormatter = (FansRepository) component.fanFormatterProvider.get();
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    Context context = parent.appContext;
                    AndroidResourceHelper resources = new AndroidResourceHelper(context, 0);
                    SettingsApi accountRepository = (SettingsApi) parent.accountRepositoryProvider.get();
                    AudioStoreRepository2 useCase = new AudioStoreRepository2(accountRepository, 11);
                    // The FansGroupLabelFormatter takes the same parent Context as the
                    // AndroidResourceHelper built with 0 just above.
                    FansGroupLabelFormatter fanGroupLoader = new FansGroupLabelFormatter(context);
                    AndroidResourceHelper resources2 = component.resourceHelper();
                    return new GroupFansListViewModel(parent.userApi(), navigator, arguments, fanGroupLoader);
                }
            // Group selection, with the saved state handle as its only dependency.
            case 46:
                {
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    return new GroupSelectionViewModel(arguments);
                }
            // Groups list. query is a FanRepository built with 6 over the parent's account
            // repository, the same number index 76 uses for its first query. Two VideoStoreApi2
            // values and two ChartRepository values from numbered provider methods fill the
            // remaining slots in pairs.
            case 47:
                {
                    SettingsApi accountRepository = (SettingsApi) provider.parent.accountRepositoryProvider.get();
                    FanRepository query = new FanRepository(accountRepository, 6);
                    VideoStoreApi2 groupsAction = provider.createVideoStoreApi2Alt();
                    VideoStoreApi2 createAction = provider.createVideoStoreApi2Alt2();
                    ChartRepository groupsQuery = provider.createChartRepositoryAlt4();
                    ChartRepository countsQuery = provider.createChartRepositoryAlt5();
                    return new GroupsViewModel(query, groupsAction, createAction, groupsQuery, countsQuery);
                }
            // HostCamJamViewModel has a no-argument constructor, so nothing is fetched from either
            // component or the provider.
            case 48:
                return new HostCamJamViewModel();
            // Image store. The ImageStoreQuery is built over the parent's bundle API. Reading
            // ImageStorePaging.Companion initializes that class if it has not been initialized
            // yet.
            case 49:
                {
                    ImageStoreLoader imageStoreLoader = provider.imageStoreLoader();
                    AppComponent parent = provider.parent;
                    BundleApi bundleApi = (BundleApi) parent.bundleApiProvider.get();
                    ImageStoreQuery imageStoreQuery = new ImageStoreQuery(bundleApi);
                    Object pagingCompanion = ImageStorePaging.Companion;
                    ((BundleApi) parent.bundleApiProvider.get()).getClass();
                    // The getClass() call above fetches a second BundleApi and throws
                    // NullPointerException if the provider returns null, before the paging object
                    // exists. ImageStorePaging itself receives only 16. Index 104 repeats this
                    // sequence.
                    ImageStorePaging paging = new ImageStorePaging(16);
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    return new ImageStoreViewModel(imageStoreLoader, imageStoreQuery, paging, navigator);
                }
            // Income history. It takes two provider methods and a new MultiValueFormatter with no
            // arguments.
            case 50:
                {
                    MultiWalletSource scheduleHelper = provider.incomeScheduleHelper();
                    IIncomeRepository contextHolder = provider.incomeContextHolder();
                    MultiValueFormatter resources = new MultiValueFormatter();
                    return new IncomeHistoryViewModel(scheduleHelper, contextHolder, resources);
                }
            // Income statistics take only the navigator.
            case 51:
                {
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    return new IncomeStatisticsViewModel(navigator);
                }
            // Income summary. It takes provider.incomeRepository() plus two component formatter
            // bindings, cast to MultiValueResolver and MultiColorResolver.
            case 52:
                {
                    IIncomeSummarySource incomeRepository = provider.incomeRepository();
                    MultiValueResolver incomeFormatter = (MultiValueResolver) component.incomeFormatterProvider.get();
                    MultiColorResolver chartFormatter =
                            (MultiColorResolver) component.incomeChartFormatterProvider.get();
                    return new IncomeSummaryViewModel(incomeRepository, incomeFormatter, chartFormatter);
                }
            // The FlowWrapper built around the parent's SocketManager with 1 comes before
            // provider.callStateRepository(), matching the order in indices 17 and 129.
            case 53:
                {
                    // crawlPlayer goes first. It is the component binding that indices 6, 7, 24,
                    // 30 and 44 also read.
                    AudioPlayerManager crawlPlayer = (AudioPlayerManager) component.crawlPlayerProvider.get();
                    SocketManager callService = (SocketManager) provider.parent.callServiceProvider.get();
                    FlowWrapper callStateRepository = new FlowWrapper(callService, 1);
                    FlowWrapper callStateRepository2 = provider.callStateRepository();
                    EventBusRegistry notificationBus = (EventBusRegistry) component.notificationBusProvider.get();
                    Gson gson = GsonProvision.provideGson(AppComponent.accessNetworkModule(component));
                    return new IncomingVideoCallViewModel(crawlPlayer, callStateRepository, callStateRepository2,
                            notificationBus, gson);
                }
            // Internal notification settings. FanRepository Alt10 and AudioStoreRepository2 Alt8
            // come from the provider, followed by the component's
            // internalNotificationPrefsProvider cast to InternalSettingsMapper.
            case 54:
                {
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    FanRepository query = provider.createFanRepositoryAlt10();
                    AudioStoreRepository2 useCase = provider.createAudioStoreRepository2Alt8();
                    InternalSettingsMapper notificationPrefs =
                            (InternalSettingsMapper) component.internalNotificationPrefsProvider.get();
                    return new InternalNotificationSettingsViewModel(navigator, query, useCase, notificationPrefs);
                }
            // Recorded live videos. It takes a TaskDispatcher from createTaskDispatcherAlt(), a
            // MultiRoleDelegate, two component bindings (recordedVideoEventsProvider as
            // VideoFormatter and videoDownloaderProvider as ListStreams), and the navigator
            // between them.
            case 55:
                {
                    TaskDispatcher runner = provider.createTaskDispatcherAlt();
                    MultiRoleDelegate query = provider.createMultiRoleDelegate();
                    VideoFormatter videoEvents = (VideoFormatter) component.recordedVideoEventsProvider.get();
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    ListStreams videoDownloader = (ListStreams) component.videoDownloaderProvider.get();
                    return new LiveRecordedVideosViewModel(runner, query, videoEvents, navigator, videoDownloader);
                }
            // The login screens' view model works over the account repository (sign-in, token and
            // account details).
            case 56:
                {
                    // The single argument is evaluated inline, and no provider method is involved.
                    return new LoginViewModel(component.accountRepository());
                }
            // Only the component's logout is needed; indices 99 and 125 take the same accessor.
            case 57:
                {
                    LogoutManager logoutManager = component.logoutManager();
                    return new LogoutViewModel(logoutManager);
                }
            // The main menu's badges: the unread messages counter and the notifications count
            // both come from the main API, the pushes that change them from the event bus.
            case 58:
                {
                    // Both repository slots receive separate component.apiRepository() calls. The
                    // event bus is eventDispatcherProvider, not the notificationBusProvider that
                    // most screens use. The Gson is built from component.networkModule directly.
                    ApiRepository profileRepository = component.apiRepository();
                    ApiRepository notificationRepository = component.apiRepository();
                    EventBusRegistry eventBus = (EventBusRegistry) component.eventDispatcherProvider.get();
                    Gson gson = GsonProvision.provideGson(component.networkModule);
                    return new MainMenuViewModel(profileRepository, notificationRepository, eventBus, gson);
                }
            // The launcher's view model: the repositories of its startup loads, the session and
            // notification stores, and the app's one socket connection and event bus.
            case 59:
                {
                    // All twelve arguments come from the component: nine accessors, two providers
                    // (socketEventManagerProvider cast to SocketManager, and
                    // eventDispatcherProvider as in index 58), and a Gson over
                    // component.networkModule. Nothing is read from the ServiceProvider, so this
                    // view model gets neither a navigator nor a saved state.
                    MainRepository userRepository = component.mainRepository();
                    ApiRepository profileRepository = component.apiRepository();
                    SyncRepository syncRepository = component.syncRepository();
                    SettingsApi settingsRepository = component.settingsApi();
                    PublicRepository startupRepository = component.publicRepository();
                    MessageRepository messageRepository = component.messageDao();
                    JsonPreferences preferenceStore = component.jsonPreferences();
                    NotificationPrefs notificationPrefs = component.notificationPrefs();
                    NotificationHelper notificationHelper = component.notificationHelper();
                    SocketManager realtimeService = (SocketManager) component.socketEventManagerProvider.get();
                    EventBusRegistry eventChannel = (EventBusRegistry) component.eventDispatcherProvider.get();
                    Gson gson = GsonProvision.provideGson(component.networkModule);
                    return new MainViewModel(userRepository, profileRepository, syncRepository, settingsRepository,
                            startupRepository, messageRepository, preferenceStore, notificationPrefs, notificationHelper,
                            realtimeService, eventChannel, gson);
                }
            // The members over the mass-message users API; the follower mapper is the component's one.
            case 60:
                {
                    // Two MassMessageUsersApi services are created separately with
                    // ComponentHelpers.createService against provider.parent. One is wrapped by
                    // MmMembersRepository and the other by MemberRepository.
                    MmMembersRepository repository = new MmMembersRepository((MassMessageUsersApi) ComponentHelpers.createService(provider.parent, MassMessageUsersApi.class));
                    MemberRepository messageLoader = new MemberRepository((MassMessageUsersApi) ComponentHelpers.createService(provider.parent, MassMessageUsersApi.class));
                    FollowerMapper messageEvents = (FollowerMapper) component.followerMapperProvider.get();
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    return new MassMessageMembersViewModel(repository, messageLoader, messageEvents, arguments);
                }
            // Mass messages. messagesAction comes from createVideoStoreApi2Alt3(), while
            // conversationAction is a new VideoStoreApi2 over the parent's apiService(). Both
            // share a type and fill the first two slots. massMessageEventsProvider is cast to
            // MembersSelectionSubject.
            case 61:
                {
                    VideoStoreApi2 messagesAction = provider.createVideoStoreApi2Alt3();
                    LoyalFansApi messageApi = provider.parent.apiService();
                    VideoStoreApi2 conversationAction = new VideoStoreApi2(messageApi);
                    MembersSelectionSubject messageEvents = (MembersSelectionSubject) component.massMessageEventsProvider.get();
                    EventBusRegistry notificationBus = (EventBusRegistry) component.notificationBusProvider.get();
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    MediaUploader mediaUploader = (MediaUploader) component.mediaUploaderProvider.get();
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    Gson gson = GsonProvision.provideGson(AppComponent.accessNetworkModule(component));
                    return new MassMessagesViewModel(messagesAction, conversationAction, messageEvents, notificationBus,
                            navigator, mediaUploader, arguments, gson);
                }
            // Media cloud file details. parent and parent2 are two reads of provider.parent. Three
            // VideoStoreApi2 values are built, each over its own apiService() call. The
            // constructor order is action, action2, cloudEvents, action3, so the third helper
            // comes after the event stream.
            case 62:
                {
                    AppComponent parent = provider.parent;
                    AppComponent parent2 = provider.parent;
                    LoyalFansApi messageApi = parent.apiService();
                    VideoStoreApi2 action = new VideoStoreApi2(messageApi);
                    LoyalFansApi messageApi2 = parent2.apiService();
                    VideoStoreApi2 action2 = new VideoStoreApi2(messageApi2);
                    StreamHolder cloudEvents = (StreamHolder) component.mediaCloudEventsProvider.get();
                    LoyalFansApi messageApi3 = parent2.apiService();
                    VideoStoreApi2 action3 = new VideoStoreApi2(messageApi3);
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    return new MediaCloudFileDetailsViewModel(action, action2, cloudEvents, action3, navigator);
                }
            // Media cloud folders. It takes the provider's Alt4 and Alt6 helpers, the
            // mediaCloudEventsProvider (shared with indices 62 and 64), and a new ChartRepository
            // over the parent's apiService().
            case 63:
                {
                    VideoStoreApi2 foldersAction = provider.createVideoStoreApi2Alt4();
                    ChartRepository foldersQuery = provider.createChartRepositoryAlt6();
                    StreamHolder cloudEvents = (StreamHolder) component.mediaCloudEventsProvider.get();
                    LoyalFansApi messageApi = provider.parent.apiService();
                    ChartRepository messageQuery = new ChartRepository(messageApi);
                    return new MediaCloudFoldersViewModel(foldersAction, foldersQuery, cloudEvents, messageQuery);
                }
            // Media cloud browser. storeSettings and sharedPreferences are two separate
            // storeSettingsProvider.get() calls cast to PreferencesStore2, and they fill the last
            // two slots. action and action2 are ApiRepository values over two separate
            // parent.apiService() calls, while cloudAction comes from createApiRepository().
            // mediaFileReader is the component's MediaUploader, and mediaUploader is a
            // VideoStoreApi2 over the parent's apiService().
            case 64:
                {
                    ApiRepository cloudAction = provider.createApiRepository();
                    AppComponent parent = provider.parent;
                    MessageApi messageApi = parent.messageApi();
                    AppRepository messageQuery = new AppRepository(messageApi);
                    MediaFileHelper storageHelper = component.storageHelper();
                    ContentResolver resolver = component.contentResolver();
                    MediaUploader mediaFileReader = (MediaUploader) component.mediaUploaderProvider.get();
                    StreamHolder fileSubmitter = provider.mediaCloudSubmitter();
                    Config listQuery = provider.mediaCloudListQuery();
                    NotificationPayloadHelper listLoader = provider.createNotificationPayloadHelperAlt2();
                    VideoStoreApi2 mediaUploader = new VideoStoreApi2(parent.apiService());
                    LoyalFansApi messageApi2 = parent.apiService();
                    ApiRepository action = new ApiRepository(messageApi2);
                    MessageApi messageApi3 = parent.messageApi();
                    ApiRepository action2 = new ApiRepository(parent.apiService());
                    StreamHolder cloudEvents = (StreamHolder) component.mediaCloudEventsProvider.get();
                    PreferencesStore2 storeSettings = (PreferencesStore2) component.storeSettingsProvider.get();
                    PreferencesStore2 sharedPreferences = (PreferencesStore2) component.storeSettingsProvider.get();
                    return new MediaCloudViewModel(cloudAction, messageQuery, mediaFileReader, fileSubmitter, listQuery,
                            listLoader, mediaUploader, action, action2, cloudEvents, storeSettings, sharedPreferences);
                }
            // Media gallery. It takes component.galleryRepository() and the navigator.
            case 65:
                {
                    AppDependencies galleryRepository = component.galleryRepository();
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    return new MediaGalleryViewModel(galleryRepository, navigator);
                }
            // Shared media screen. It takes the same media repository, bus and Gson sources as
            // index 19, with the navigator first.
            case 66:
                {
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    MessageMediaMapper mediaRepository = component.mediaRepository();
                    EventBusRegistry notificationBus = (EventBusRegistry) component.notificationBusProvider.get();
                    Gson gson = GsonProvision.provideGson(AppComponent.accessNetworkModule(component));
                    return new MediaViewModel(navigator, mediaRepository, notificationBus, gson);
                }
            // Automation preview. It takes the navigator, the saved state and the component's
            // session preferences.
            case 67:
                {
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    AppPrefsCameraHelper reactionsHelper = component.sessionPreferences();
                    return new MessageAutomationsPreviewViewModel(navigator, arguments, reactionsHelper);
                }
            // Message automations list. Three RulesStore values, from automationAction(),
            // automationToggleAction() and automationSaveAction(), are passed third to fifth. They
            // share a type, so position alone maps each one to its role.
            case 68:
                {
                    TypedHolder automationsResolver = provider.automationsResolver();
                    MultiTaskWorker automationsUseCase = provider.automationsUseCase();
                    RulesStore automationAction = provider.automationAction();
                    RulesStore toggleAction = provider.automationToggleAction();
                    RulesStore saveAction = provider.automationSaveAction();
                    ResourceProvider fieldsProvider =
                            (ResourceProvider) component.automationFieldsProvider.get();
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    EventBusRegistry notificationBus = (EventBusRegistry) component.notificationBusProvider.get();
                    Gson gson = GsonProvision.provideGson(AppComponent.accessNetworkModule(component));
                    return new MessageAutomationsViewModel(automationsResolver, automationsUseCase, automationAction,
                            toggleAction, saveAction, fieldsProvider, navigator, notificationBus, gson);
                }
            // Message composer, twenty-three arguments. Two MediaProcessorHolder values (one built
            // with 1, then createMediaProcessorHolder()) and three VideoProcessorHolder values
            // fill consecutive slots. The video trio is built with 3, then
            // createVideoProcessorHolderAlt(), then built with 1. This follows the same
            // built-provided-built pattern as index 5, but with the Alt provider method.
            case 69:
                {
                    // The composer reads nothing of its draft holder and context yet.
                    TypedHolder fileResolver = new TypedHolder(0);
                    AppComponent parent = provider.parent;
                    ExecutionContext draftStore = new ExecutionContext();
                    ViewModelProviderImpl tagPicker = provider.createViewModelProviderImpl();
                    MediaUploader mediaUploader = (MediaUploader) component.mediaUploaderProvider.get();
                    AudioFileUploader fileUploader = provider.createAudioFileUploader();
                    ProcessApi processApi = (ProcessApi) parent.processApiProvider.get();
                    MediaProcessorHolder audioProcessor = new MediaProcessorHolder(processApi, 1);
                    MediaProcessorHolder audioProcessor2 = provider.createMediaProcessorHolder();
                    ProcessApi processApi2 = (ProcessApi) parent.processApiProvider.get();
                    VideoProcessorHolder videoProcessor = new VideoProcessorHolder(processApi2, 3);
                    VideoProcessorHolder videoProcessor2 = provider.createVideoProcessorHolderAlt();
                    ProcessApi processApi3 = (ProcessApi) parent.processApiProvider.get();
                    VideoProcessorHolder videoProcessor3 = new VideoProcessorHolder(processApi3, 1);
                    ResourceProvider3 attachmentPicker = provider.attachmentPicker();
                    DispatchWrapper2 profileUpdater = provider.createDispatchWrapper2Alt();
                    // createTaskDispatcherAlt2 builds over a BundleStore no file holds; the composer reads nothing of it.
                    TaskDispatcher runner = new TaskDispatcher(null, 0);
                    FileStore coverGenerator = (FileStore) component.coverGeneratorProvider.get();
                    MediaCloudEncodeApi mediaCloudApi = parent.mediaCloudApi();
                    MediaCloudRepository mediaCloudRepository = new MediaCloudRepository(mediaCloudApi);
                    FlowWrapper callStateRepository = provider.callStateRepository();
                    SourceHolder2 coverLoader = provider.createSourceHolder2();
                    ReactionsHelper reactionsHelper = component.reactionsHelper();
                    MediaComposerContext editorSettings = (MediaComposerContext) component.mediaEditorSettingsProvider.get();
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    ReleaseFormSettings settings = (ReleaseFormSettings) component.releaseFormSettingsProvider.get();
                    // fileDownloader is a MessageStore built with 0 over the component's
                    // currentUserApi binding cast to BundleMediaMapper. Index 101 casts the
                    // parent's currentUserApi the same way for its cover API.
                    MessageStore fileDownloader = new MessageStore((BundleMediaMapper) component.currentUserApi.get(), 0);
                    PostService postService = component.postService();
                    // postValidator is an ErrorReporter4 over component.postService(), built the
                    // same way as the two in index 24.
                    ErrorReporter4 postValidator = new ErrorReporter4(postService);
                    return new MessageComposerViewModel(fileResolver, draftStore, tagPicker, mediaUploader,
                            fileUploader, audioProcessor, audioProcessor2, videoProcessor, videoProcessor2,
                            videoProcessor3, attachmentPicker, profileUpdater, runner, coverGenerator,
                            mediaCloudRepository, callStateRepository, coverLoader, reactionsHelper, editorSettings,
                            navigator, settings, fileDownloader, postValidator);
                }
            // Message price. The local named navigator is a MultiTaskWorker built with 0 around
            // the provider's navigator and a MessagePricingApi created against the component.
            // Index 4 uses the same constructor with 0 and two nulls, and index 100 with 26.
            // messagePriceProvider is the same component binding index 17 reads.
            case 70:
                {
                    MultiTaskWorker navigator = new MultiTaskWorker(0, provider.navigatorProvider.get(),
                            ComponentHelpers.createService(component, MessagePricingApi.class));
                    ConversationRepository conversationStore = component.conversationStore();
                    UserSession priceUseCase = provider.messagePriceUseCase();
                    PriceOptionsFactory priceLimits = (PriceOptionsFactory) component.priceLimitsProvider.get();
                    GlobalOptionsStore priceEvents = (GlobalOptionsStore) component.priceEventsProvider.get();
                    PriceUpdateUseCase messagePriceProvider = (PriceUpdateUseCase) component.messagePriceProvider.get();
                    return new MessagePriceViewModel(navigator, conversationStore, priceUseCase, priceLimits,
                            priceEvents, messagePriceProvider);
                }
            // Pin groups. Two ConversationMenuRepositories are built over the users field of
            // separate subscription API fetches, with 3 and 16, and a GroupRepository is built
            // with 4 over a third fetch. These go to the first, fifth and last slots.
            // pinGroupsAction (Alt8) and fanGroupsAction (Alt3) are the provider's values between
            // them.
            case 71:
                {
                    AppComponent parent = provider.parent;
                    AppComponent parent2 = provider.parent;
                    SubscriptionApi subscriptionApi = (SubscriptionApi) parent.subscriptionApiProvider.get();
                    ConversationMenuRepositories repositoryHolder = new ConversationMenuRepositories(subscriptionApi.users, 3);
                    AndroidResourceHelper resources = component.resourceHelper();
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    ConversationMenuRepositories pinGroupsAction = provider.createUserSettingsSaverAlt8();
                    SubscriptionApi subscriptionApi2 = (SubscriptionApi) parent2.subscriptionApiProvider.get();
                    ConversationMenuRepositories repositoryHolder2 = new ConversationMenuRepositories(subscriptionApi2.users, 16);
                    ConversationMenuRepositories fanGroupsAction = provider.createUserSettingsSaverAlt3();
                    SubscriptionApi subscriptionApi3 = (SubscriptionApi) parent2.subscriptionApiProvider.get();
                    GroupRepository userAction = new GroupRepository(subscriptionApi3.users, 4);
                    return new MessagesPinGroupsViewModel(repositoryHolder, resources, navigator, pinGroupsAction,
                            repositoryHolder2, fanGroupsAction, userAction);
                }
            // Message prices list, eleven arguments. Three AudioStoreRepository2 values and four
            // FanRepository values come from numbered provider methods and are passed in fetch
            // order. They are mixed with the component's price settings, rule repository and rule
            // cache (the last two as in index 3).
            case 72:
                {
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    AudioStoreRepository2 pricesUseCase = provider.createAudioStoreRepository2Alt9();
                    AudioStoreRepository2 saveUseCase = provider.createAudioStoreRepository2Alt10();
                    FanRepository pricesQuery = provider.createFanRepositoryAlt11();
                    RuleMapper priceSettings = (RuleMapper) component.messagePriceSettingsProvider.get();
                    ContextHolder3 ruleRepository = (ContextHolder3) component.priceRuleRepositoryProvider.get();
                    FanRepository rulesQuery = provider.createFanRepositoryAlt12();
                    PriceRuleRepository ruleCache = (PriceRuleRepository) component.priceRuleCacheProvider.get();
                    FanRepository deleteQuery = provider.createFanRepositoryAlt13();
                    AudioStoreRepository2 rulesUseCase = provider.createAudioStoreRepository2Alt11();
                    FanRepository toggleQuery = provider.createFanRepositoryAlt14();
                    return new MessagesPricesViewModel(navigator, pricesUseCase, saveUseCase, pricesQuery,
                            priceSettings, ruleRepository, rulesQuery, ruleCache, deleteQuery, rulesUseCase,
                            toggleQuery);
                }
            // Messages settings. Two FanRepository values are passed in fetch order, query then
            // saveQuery.
            case 73:
                {
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    FanRepository query = provider.createFanRepositoryAlt15();
                    FanRepository saveQuery = provider.createFanRepositoryAlt16();
                    return new MessagesSettingsViewModel(navigator, query, saveQuery);
                }
            // New fan discount. query is a FanRepository built with 7 over the parent's account
            // repository. useCase is a new DiscountRepositoryImpl over
            // provider.parent.settingsApi(). The draft source is fanDiscountDraftsProvider cast to
            // PercentLabels.
            case 74:
                {
                    Provider navigatorProvider = provider.navigatorProvider;
                    AppComponent parent = provider.parent;
                    AppNavigator navigator = (AppNavigator) navigatorProvider.get();
                    PercentLabels discountDrafts = (PercentLabels) component.fanDiscountDraftsProvider.get();
                    SettingsApi accountRepository = (SettingsApi) parent.accountRepositoryProvider.get();
                    FanRepository query = new FanRepository(accountRepository, 7);
                    SettingsApi accountRepository2 = (SettingsApi) parent.accountRepositoryProvider.get();
                    DiscountRepositoryImpl useCase = new DiscountRepositoryImpl(provider.parent.settingsApi());
                    FanDiscountsRequestFactory discountEvents = (FanDiscountsRequestFactory) component.fanDiscountEventsProvider.get();
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    return new NewFanDiscountViewModel(navigator, discountDrafts, query, useCase, discountEvents,
                            arguments);
                }
            // The dialog takes only its saved state.
            case 75:
                {
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    return new NewGlobalDiscountDialogViewModel(arguments);
                }
            // New global discount. Three helpers, each over its own parent account repository
            // fetch, are built in this order: FanRepository with 6, AudioStoreRepository2 with 3,
            // FanRepository with 7. The two FanRepository values share a type and sit in the third
            // and fifth slots, so they must keep that order. globalDiscountDraftsProvider is cast
            // to ContextTextProvider, the type index 78 uses for videoDiscountDraftsProvider.
            case 76:
                {
                    Provider navigatorProvider = provider.navigatorProvider;
                    AppComponent parent = provider.parent;
                    AppNavigator navigator = (AppNavigator) navigatorProvider.get();
                    ContextTextProvider discountDrafts = (ContextTextProvider) component.globalDiscountDraftsProvider.get();
                    SettingsApi accountRepository = (SettingsApi) parent.accountRepositoryProvider.get();
                    FanRepository query = new FanRepository(accountRepository, 6);
                    SettingsApi accountRepository2 = (SettingsApi) parent.accountRepositoryProvider.get();
                    AudioStoreRepository2 useCase = new AudioStoreRepository2(accountRepository2, 3);
                    SettingsApi accountRepository3 = (SettingsApi) parent.accountRepositoryProvider.get();
                    FanRepository query2 = new FanRepository(accountRepository3, 7);
                    SummaryDiscountSource currencyFormatter = (SummaryDiscountSource) component.currencyFormatterProvider.get();
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    return new NewGlobalDiscountViewModel(navigator, discountDrafts, query, useCase, query2,
                            currencyFormatter, arguments);
                }
            // New timeline, twenty-two arguments. Three PostActionsProvider values come first,
            // each over its own parent.postService() call. liveSettings is
            // provider.timelineLiveSettings(), a MultiRoleHelper like the one indices 43 and 44
            // build by hand.
            case 77:
                {
                    MultiRoleHelper liveSettings = provider.timelineLiveSettings();
                    AppComponent parent = provider.parent;
                    PostService postService = parent.postService();
                    PostActionsProvider postActions = new PostActionsProvider(postService);
                    PostService postService2 = parent.postService();
                    PostActionsProvider postActions2 = new PostActionsProvider(postService2);
                    PostService postService3 = parent.postService();
                    PostActionsProvider postActions3 = new PostActionsProvider(postService3);
                    AudioDetailsParams pinnedPostLoader = provider.createAudioDetailsParamsAlt();
                    FlowSource postFlow = provider.createFlowSourceAlt();
                    AudioDetailsParams postLoader = provider.createAudioDetailsParams();
                    ReactionsHelper reactionsHelper = component.reactionsHelper();
                    EventBusRegistry notificationBus = (EventBusRegistry) component.notificationBusProvider.get();
                    AudioPurchaseManager purchaseManager = (AudioPurchaseManager) component.audioPurchaseProvider.get();
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    // contentRepository, timelineContentRepository and commentsContentRepository
                    // are ReactionRepository values over separate parent.postService() calls.
                    // postAction2 and contentRepository2 wrap the service field of separate
                    // reactionsApiProvider fetches. Same-typed values backed by different services
                    // are told apart only by slot.
                    ReactionRepository contentRepository = new ReactionRepository(parent.postService());
                    LabelFlows postEvents = (LabelFlows) component.postEventsProvider.get();
                    ReactionRepository timelineContentRepository = new ReactionRepository(parent.postService());
                    // postAction is a fourth PostActionsProvider over the post service. It sits
                    // between the timeline and comments content repositories.
                    PostActionsProvider postAction = new PostActionsProvider(parent.postService());
                    ReactionRepository commentsContentRepository = new ReactionRepository(parent.postService());
                    ApiServiceHolder reactionsApi = (ApiServiceHolder) parent.reactionsApiProvider.get();
                    PostActionsProvider postAction2 = new PostActionsProvider(reactionsApi.service);
                    ApiServiceHolder reactionsApi2 = (ApiServiceHolder) parent.reactionsApiProvider.get();
                    ReactionRepository contentRepository2 = new ReactionRepository(reactionsApi2.service);
                    AndroidResourceHelper resources = component.resourceHelper();
                    EventBus commentEvents = (EventBus) component.commentEventsProvider.get();
                    Gson gson = GsonProvision.provideGson(AppComponent.accessNetworkModule(component));
                    return new NewTimelineViewModel(liveSettings, postActions, postActions2, postActions3,
                            pinnedPostLoader, postFlow, postLoader, reactionsHelper, notificationBus, purchaseManager,
                            arguments, navigator, contentRepository, postEvents, timelineContentRepository, postAction,
                            commentsContentRepository, postAction2, contentRepository2, resources, commentEvents, gson);
                }
            // The AccountUseCase built with 5 comes before provider.createAudioStoreRepository2Alt12(), and
            // both share a type.
            case 78:
                {
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    ContextTextProvider discountDrafts = (ContextTextProvider) component.videoDiscountDraftsProvider.get();
                    DiscountRepositoryImpl discountLimits = (DiscountRepositoryImpl) component.discountLimitsProvider.get();
                    SummaryDiscountSource currencyFormatter = (SummaryDiscountSource) component.currencyFormatterProvider.get();
                    FiltersRepository videoStoreEvents = (FiltersRepository) component.videoStoreEventsProvider.get();
                    SettingsApi accountRepository = (SettingsApi) provider.parent.accountRepositoryProvider.get();
                    AudioStoreRepository2 useCase = new AudioStoreRepository2(accountRepository, 5);
                    AudioStoreRepository2 discountUseCase = provider.createAudioStoreRepository2Alt12();
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    DiscountSummaryStore discountStore = (DiscountSummaryStore) component.discountStoreProvider.get();
                    return new NewVideoStoreDiscountViewModel(navigator, discountDrafts, discountLimits,
                            currencyFormatter, videoStoreEvents, useCase, discountUseCase, arguments, discountStore);
                }
            // The resource helper here is provider.createAndroidResourceHelper(), not the component
            // accessor.
            case 79:
                {
                    PostTaskHandler settingsQuery = provider.createPostTaskHandler();
                    ApiHolder2 channelsLoader = provider.notificationChannelsLoader();
                    Dispatcher dispatcher = provider.notificationDispatcher();
                    SwitchingAdapter featureCheck = provider.notificationFeatureCheck();
                    NotificationStatusChecker notificationPrefs = (NotificationStatusChecker) component.notificationStatusProvider.get();
                    AndroidResourceHelper resources = provider.createAndroidResourceHelper();
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    return new NotificationSettingsViewModel(settingsQuery, channelsLoader, dispatcher, featureCheck,
                            notificationPrefs, resources, navigator);
                }
            // Notifications. notificationsAction and readAction are two separate
            // createApiRepository() calls in the first and third slots. notificationsQuery and
            // messageQuery are AppRepository values over separate parent.messageApi() calls.
            // action is an ApiRepository over the parent's apiService(). unreadCounter is the
            // component's unreadCounterProvider cast to ConfigStore.
            case 80:
                {
                    ApiRepository notificationsAction = provider.createApiRepository();
                    AppComponent parent = provider.parent;
                    AppRepository notificationsQuery = new AppRepository(parent.messageApi());
                    ApiRepository readAction = provider.createApiRepository();
                    LoyalFansApi messageApi = parent.apiService();
                    ApiRepository action = new ApiRepository(messageApi);
                    MessageApi messageApi2 = parent.messageApi();
                    AppRepository messageQuery = new AppRepository(messageApi2);
                    ConfigStore unreadCounter = (ConfigStore) component.unreadCounterProvider.get();
                    AndroidResourceHelper resources = component.resourceHelper();
                    return new NotificationsViewModel(notificationsAction, notificationsQuery, readAction, action,
                            messageQuery, unreadCounter, resources);
                }
            // Post comments. Every repository here is built over its own
            // provider.parent.postService() call. That gives two LoadCommentsUseCase values, three
            // CommentActionUseCase values, and a fourth CommentActionUseCase wrapped with the
            // component's session preferences in UserTokenPreferences. The two LoadCommentsUseCase
            // values fill the first two slots and the three CommentActionUseCase values the next
            // three, so order decides their roles.
            case 81:
                {
                    LoadCommentsUseCase postAction = new LoadCommentsUseCase(provider.parent.postService());
                    LoadCommentsUseCase likeAction = new LoadCommentsUseCase(provider.parent.postService());
                    CommentActionUseCase commentsRepository = new CommentActionUseCase(provider.parent.postService());
                    CommentActionUseCase repliesRepository = new CommentActionUseCase(provider.parent.postService());
                    CommentActionUseCase contentRepository = new CommentActionUseCase(provider.parent.postService());
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    UserTokenPreferences reactionsHelper = new UserTokenPreferences(new CommentActionUseCase(provider.parent.postService()), component.sessionPreferences());
                    EventBusRegistry notificationBus = (EventBusRegistry) component.notificationBusProvider.get();
                    Gson gson = GsonProvision.provideGson(AppComponent.accessNetworkModule(component));
                    return new PostCommentsViewModel(postAction, likeAction, commentsRepository, repliesRepository,
                            contentRepository, navigator, reactionsHelper, notificationBus, gson);
                }
            // Post details, twenty-four arguments. parent and parent2 are two reads of
            // provider.parent. VideoStoreApi2 and ChartRepository values, each over its own
            // apiService() call, alternate with an AudioStoreFetcher in slots two to six. The
            // three PostLikeRepository values, over separate parent2.postService() calls, sit in
            // slots eight, nine and eleven, with a third VideoStoreApi2 in slot ten.
            case 82:
                {
                    UserActionsRepository subscriptionApi = (UserActionsRepository) component.activityViewModel.get();
                    AppComponent parent = provider.parent;
                    AppComponent parent2 = provider.parent;
                    LoyalFansApi messageApi = parent.apiService();
                    VideoStoreApi2 action = new VideoStoreApi2(messageApi);
                    AudioStoreFetcher detailsRepository = provider.createAudioStoreFetcherAlt2();
                    LoyalFansApi messageApi2 = parent2.apiService();
                    ChartRepository messageQuery = new ChartRepository(messageApi2);
                    LoyalFansApi messageApi3 = parent2.apiService();
                    VideoStoreApi2 action2 = new VideoStoreApi2(messageApi3);
                    LoyalFansApi messageApi4 = parent2.apiService();
                    ChartRepository messageQuery2 = new ChartRepository(messageApi4);
                    AudioStoreFetcher contentRepository = provider.createAudioStoreFetcherAlt();
                    PostService postService = parent2.postService();
                    PostLikeRepository postActions = new PostLikeRepository(postService);
                    PostService postService2 = parent2.postService();
                    PostLikeRepository postActions2 = new PostLikeRepository(postService2);
                    LoyalFansApi messageApi5 = parent2.apiService();
                    VideoStoreApi2 action3 = new VideoStoreApi2(messageApi5);
                    PostService postService3 = parent2.postService();
                    PostLikeRepository postActions3 = new PostLikeRepository(postService3);
                    AudioDetailsParams pinnedPostLoader = provider.createAudioDetailsParamsAlt();
                    FlowSource postFlow = provider.createFlowSourceAlt();
                    EventHub tipsApi = (EventHub) parent2.tipsApiProvider.get();
                    // The tips stream and tips loader are each built with 2 over separate EventHub
                    // fetches. Indices 116 and 118 build the same pair.
                    FlowSource tipsStream = new FlowSource(tipsApi, 2);
                    EventHub tipsApi2 = (EventHub) parent2.tipsApiProvider.get();
                    AudioDetailsParams tipsLoader = new AudioDetailsParams(tipsApi2, 2);
                    AppPrefsCameraHelper reactionsHelper = component.sessionPreferences();
                    // videoStoreCache is the component's videoStoreCacheProvider cast to
                    // PostsRepository, the binding index 132 also reads.
                    PostsRepository videoStoreCache = (PostsRepository) component.videoStoreCacheProvider.get();
                    AudioDetailsParams postLoader = provider.createAudioDetailsParams();
                    EventBusRegistry notificationBus = (EventBusRegistry) component.notificationBusProvider.get();
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    AudioPurchaseManager purchaseManager = (AudioPurchaseManager) component.audioPurchaseProvider.get();
                    LabelFlows postEvents = (LabelFlows) component.postEventsProvider.get();
                    EventBus commentEvents = (EventBus) component.commentEventsProvider.get();
                    Gson gson = GsonProvision.provideGson(AppComponent.accessNetworkModule(component));
                    return new PostDetailsViewModel(subscriptionApi, action, detailsRepository, messageQuery, action2,
                            messageQuery2, contentRepository, postActions, postActions2, action3, postActions3,
                            pinnedPostLoader, postFlow, tipsStream, tipsLoader, reactionsHelper, videoStoreCache,
                            postLoader, notificationBus, navigator, purchaseManager, postEvents, commentEvents, gson);
                }
            // Label filters dialog. It takes the saved state and the component's
            // postLabelEventsProvider cast to ResourceProvider.
            case 83:
                {
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    ResourceProvider labelEvents = (ResourceProvider) component.postLabelEventsProvider.get();
                    return new PostLabelsFiltersDialogViewModel(arguments, labelEvents);
                }
            // Post labels. The Dispatcher is built from the parent's reactionsApiProvider and
            // reactionsHelper(). Three more reactionsApiProvider fetches become a PostApiHelper
            // with 9, an AudioStoreFetcher with 0 and a PostApiHelper with 8. The two built
            // PostApiHelper values go to the fifth and ninth slots. labelAction and removeAction,
            // from provider methods, go to the second and third.
            case 84:
                {
                    AppComponent parent = provider.parent;
                    AppComponent parent2 = provider.parent;
                    ApiServiceHolder reactionsApi = (ApiServiceHolder) parent.reactionsApiProvider.get();
                    ReactionsHelper reactionsHelper = parent.reactionsHelper();
                    Dispatcher dispatcher = new Dispatcher(reactionsApi, reactionsHelper);
                    PostApiHelper labelAction = provider.createPostApiHelperAlt2();
                    PostApiHelper removeAction = provider.createPostApiHelperAlt3();
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    ApiServiceHolder reactionsApi2 = (ApiServiceHolder) parent2.reactionsApiProvider.get();
                    PostApiHelper postAction = new PostApiHelper(reactionsApi2, 9);
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    ApiServiceHolder reactionsApi3 = (ApiServiceHolder) parent2.reactionsApiProvider.get();
                    AudioStoreFetcher contentRepository = new AudioStoreFetcher(reactionsApi3, 0);
                    AudioPurchaseManager purchaseManager = (AudioPurchaseManager) component.audioPurchaseProvider.get();
                    ApiServiceHolder reactionsApi4 = (ApiServiceHolder) parent2.reactionsApiProvider.get();
                    PostApiHelper postAction2 = new PostApiHelper(reactionsApi4, 8);
                    ResourceProvider3 attachmentPicker = provider.labelAttachmentPicker();
                    ErrorReporter3 postDraftStore = (ErrorReporter3) component.postDraftStoreProvider.get();
                    LabelFlows postEvents = (LabelFlows) component.postEventsProvider.get();
                    EventBus commentEvents = (EventBus) component.commentEventsProvider.get();
                    AndroidResourceHelper resources = component.resourceHelper();
                    return new PostLabelsViewModel(dispatcher, labelAction, removeAction, navigator, postAction,
                            arguments, contentRepository, purchaseManager, postAction2, attachmentPicker,
                            postDraftStore, postEvents, commentEvents, resources);
                }
            // Poll voters, with a ChartRepository from createChartRepositoryAlt7().
            case 85:
                {
                    ChartRepository votersQuery = provider.createChartRepositoryAlt7();
                    return new PostPollVotersViewModel(votersQuery);
                }
            // Post reactions list, with a ChartRepository from createChartRepositoryAlt8().
            case 86:
                {
                    ChartRepository reactionsQuery = provider.createChartRepositoryAlt8();
                    return new PostReactionsViewModel(reactionsQuery);
                }
            // Post sales. It takes a VideoStoreApi2 from createVideoStoreApi2Alt5(), the
            // notification bus and a Gson.
            case 87:
                {
                    VideoStoreApi2 salesAction = provider.createVideoStoreApi2Alt5();
                    EventBusRegistry notificationBus = (EventBusRegistry) component.notificationBusProvider.get();
                    Gson gson = GsonProvision.provideGson(AppComponent.accessNetworkModule(component));
                    return new PostSalesViewModel(salesAction, notificationBus, gson);
                }
            // Private notes. It takes component.privateNotesRepository(), the navigator, and
            // privateNotesEventsProvider cast to UserSession, the type that
            // parent.userSessionProvider is cast to in index 132.
            case 88:
                {
                    NotesRepository notesRepository = component.privateNotesRepository();
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    UserSession notesEvents = (UserSession) component.privateNotesEventsProvider.get();
                    return new PrivateNotesViewModel(notesRepository, navigator, notesEvents);
                }
            case 89:
                {
                    // The campaigns view model takes no dependencies.
                    return new PromotionalCampaignsViewModel();
                }
            // Reaction sheet. It uses the component's reactionsApiProvider, not the parent one
            // that indices 77, 84 and 114 read.
            case 90:
                {
                    ApiServiceHolder reactionsApi = (ApiServiceHolder) component.reactionsApiProvider.get();
                    return new ReactionsSheetViewModel(reactionsApi);
                }
            // Reactions detail. It takes a PostApiHelper from createPostApiHelperAlt4(), the saved
            // state, the reactionTypeMapperProvider cast to ReactionTypeMapper, and
            // reactionEventsProvider cast to ContextHolder.
            case 91:
                {
                    PostApiHelper postAction = provider.createPostApiHelperAlt4();
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    ReactionTypeMapper typeMapper = (ReactionTypeMapper) component.reactionTypeMapperProvider.get();
                    ContextHolder reactionEvents = (ContextHolder) component.reactionEventsProvider.get();
                    return new ReactionsViewModel(postAction, arguments, typeMapper, reactionEvents);
                }
            // Audio recording. The VoiceRecorder is built over component.appContext, its own
            // storageHelper() call and a Handler on the main looper, so Runnables posted to that
            // Handler run on the main thread.
            case 92:
                {
                    Context context = component.appContext;
                    MediaFileHelper storageHelper = component.storageHelper();
                    Looper mainLooper = Looper.getMainLooper();
                    Handler handler = new Handler(mainLooper);
                    VoiceRecorder audioRecorder = new VoiceRecorder(context, storageHelper, handler);
                    return new RecordAudioMediaViewModel(audioRecorder);
                }
            // The referrals screen over the messages table, the session store and the navigator.
            case 93:
                {
                    MessageRepository conversationRepository = component.messageDao();
                    AppPrefsCameraHelper reactionsHelper2 = component.sessionPreferences();
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    return new ReferralsProgramViewModel(conversationRepository, reactionsHelper2, navigator);
                }
            // Release forms list. releaseFormQuery is a new ReleaseFormRepository over the
            // parent's release form API, and releaseFormsQuery comes from
            // provider.releaseFormsQuery(). Both share a type and take the first and last slots.
            case 94:
                {
                    ReleaseFormsApi releaseFormApi = (ReleaseFormsApi) provider.parent.releaseFormApiProvider.get();
                    ReleaseFormRepository releaseFormQuery = new ReleaseFormRepository(releaseFormApi);
                    ReleaseFormStrings formatter = (ReleaseFormStrings) component.releaseFormFormatterProvider.get();
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    ReleaseFormSettings settings = (ReleaseFormSettings) component.releaseFormSettingsProvider.get();
                    ReleaseFormRepository releaseFormsQuery = provider.releaseFormsQuery();
                    return new ReleaseFormsViewModel(releaseFormQuery, formatter, navigator, settings,
                            releaseFormsQuery);
                }
            // The sales repository comes from provider.createAudioStoreFetcherAlt3().
            case 95:
                {
                    AudioStoreFetcher salesRepository = provider.createAudioStoreFetcherAlt3();
                    SavedStateHandle arguments = ServiceProvider.accessSavedState(provider);
                    // salesEvents is the component's salesEventsProvider cast to ResourceProvider.
                    ResourceProvider salesEvents = (ResourceProvider) component.salesEventsProvider.get();
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    return new SalesViewModel(salesRepository, arguments, salesEvents, navigator);
                }
            // Events per day. postLoader comes from createAudioDetailsParams(), the post loader
            // indices 6, 77, 82, 98 and 120 also use. The rest are the provider's Alt10 chart
            // query and component calendar, playback, bus and purchase bindings.
            case 96:
                {
                    ChartRepository eventsQuery = provider.createChartRepositoryAlt10();
                    CalendarProvider calendarProvider = (CalendarProvider) component.calendarProvider.get();
                    AudioPlaybackHelper playbackHelper = (AudioPlaybackHelper) component.audioPlaybackProvider.get();
                    EventBusRegistry notificationBus = (EventBusRegistry) component.notificationBusProvider.get();
                    AudioPurchaseManager purchaseManager = (AudioPurchaseManager) component.audioPurchaseProvider.get();
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    AudioDetailsParams postLoader = provider.createAudioDetailsParams();
                    Gson gson = GsonProvision.provideGson(AppComponent.accessNetworkModule(component));
                    return new ScheduledEventsPerDayViewModel(eventsQuery, calendarProvider, playbackHelper,
                            notificationBus, purchaseManager, navigator, postLoader, gson);
                }
            // Scheduled message details. A VideoStoreApi2 and a ChartRepository are built over
            // separate parent.apiService() calls. The subscription API, calendar and session
            // preferences come from the component.
            case 97:
                {
                    UserActionsRepository subscriptionApi = (UserActionsRepository) component.activityViewModel.get();
                    LoyalFansApi messageApi = provider.parent.apiService();
                    VideoStoreApi2 action = new VideoStoreApi2(messageApi);
                    LoyalFansApi messageApi2 = provider.parent.apiService();
                    ChartRepository messageQuery = new ChartRepository(messageApi2);
                    CalendarProvider calendarProvider = (CalendarProvider) component.calendarProvider.get();
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    AppPrefsCameraHelper reactionsHelper = component.sessionPreferences();
                    return new ScheduledMessageDetailsViewModel(subscriptionApi, action, messageQuery,
                            calendarProvider, navigator, reactionsHelper);
                }
            // Scheduled post details. A ChartRepository and a VideoStoreApi2 over separate
            // apiService() calls fill the first two slots, followed by a PostLikeRepository over
            // parent2.postService().
            case 98:
                {
                    AppComponent parent = provider.parent;
                    AppComponent parent2 = provider.parent;
                    LoyalFansApi messageApi = parent.apiService();
                    ChartRepository messageQuery = new ChartRepository(messageApi);
                    LoyalFansApi messageApi2 = parent2.apiService();
                    VideoStoreApi2 action = new VideoStoreApi2(messageApi2);
                    PostService postService = parent2.postService();
                    PostLikeRepository postActions = new PostLikeRepository(postService);
                    CalendarProvider calendarProvider = (CalendarProvider) component.calendarProvider.get();
                    AudioDetailsParams postLoader = provider.createAudioDetailsParams();
                    AudioPurchaseManager purchaseManager = (AudioPurchaseManager) component.audioPurchaseProvider.get();
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    AppPrefsCameraHelper reactionsHelper = component.sessionPreferences();
                    return new ScheduledPostDetailsViewModel(messageQuery, action, postActions, calendarProvider,
                            postLoader, purchaseManager, navigator, reactionsHelper);
                }
            // Password settings. useCase is an AudioStoreRepository2 built with 29 over the
            // parent's account repository. The logout handler is component.logoutManager(), the
            // accessor indices 57 and 125 use.
            case 99:
                {
                    AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                    EmailStatusFormatter formatter = (EmailStatusFormatter) component.emailStatusProvider.get();
                    SettingsApi accountRepository = (SettingsApi) provider.parent.accountRepositoryProvider.get();
                    AudioStoreRepository2 useCase = new AudioStoreRepository2(accountRepository, 29);
                    LogoutManager logoutHandler = component.logoutManager();
                    AndroidResourceHelper resources = component.resourceHelper();
                    return new SecurityPasswordSettingsViewModel(navigator, formatter, useCase, logoutHandler,
                            resources);
                }
            // Any index not matched above ends here with the index in the error. That includes 100
            // and higher when create() is called directly, and negatives from -99 to -1 that reach
            // create() through get().
            default:
                throw new AssertionError(index);
        }
    }

    /**
     * Dispatches by block of one hundred. Worked examples: index 57 gives block 0 and falls
     * through to create(), which returns a LogoutViewModel. Index 120 gives block 1 and builds the
     * TimelineViewModel below. Index 250 gives block 2 and throws here. Java integer division
     * truncates toward zero, so -5 / 100 is 0 and reaches create(), whose default throws
     * AssertionError(-5). For -150 the block is -1, which throws here.
     */
    @Override
    public final Object get() {
        int index = this.index;
        // Indices 0-99 are built by create(), 100 and above here.
        int block = index / 100;
        // Block 0 skips this whole section and reaches the create() call at the end.
        if (block != 0) {
            if (block != 1) {
                throw new AssertionError(index);
            }
            // component and provider are copied only on the block-1 path, because create() takes
            // its own copies.
            AppComponent component = this.component;
            ServiceProvider provider = this.provider;
            switch (index) {
                // Video store picker. The MultiTaskWorker is built with 26 over a VideoStoreApi
                // created against provider.parent and the parent's session preferences. From here
                // on, the saved state is read from provider.savedState directly instead of through
                // ServiceProvider.accessSavedState.
                case 100:
                    {
                        // Object useCaseCompanion = CompositeUseCase.Companion; (MultiTaskWorker has no companion)
                        AppComponent parent = provider.parent;
                        VideoStoreApi videoStoreApi =
                                (VideoStoreApi) ComponentHelpers.createService(parent, VideoStoreApi.class);
                        AppPrefsCameraHelper reactionsHelper = parent.sessionPreferences();
                        MultiTaskWorker useCase = new MultiTaskWorker(26, videoStoreApi, reactionsHelper);
                        SavedStateHandle savedState = provider.savedState;
                        return new SelectFromVideoStoreViewModel(useCase, savedState);
                    }
                // A new CoverLoader is built with 1 over the parent's cover API, unlike index 69,
                // which takes provider.createSourceHolder2().
                case 101:
                    {
                        // savedState is read from provider.savedState. coverGenerator is the
                        // component binding that indices 30, 34 and 69 also cast to FileStore.
                        BundleMediaMapper coverApi = (BundleMediaMapper) provider.parent.currentUserApi.get();
                        SourceHolder2 coverLoader = new SourceHolder2(coverApi, 1);
                        SavedStateHandle savedState = provider.savedState;
                        AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                        FileStore coverGenerator = (FileStore) component.coverGeneratorProvider.get();
                        return new SelectGeneratedCoverViewModel(coverLoader, savedState, navigator, coverGenerator);
                    }
                // Highlight cover picker. It takes the saved state, a HighlightRepositoryHolder
                // over the parent's story repository, and the component's highlightEventsProvider
                // cast to SharedStateHolder, as in index 32.
                case 102:
                    {
                        SavedStateHandle savedState = provider.savedState;
                        StoriesDataSource storyRepository = (StoriesDataSource) provider.parent.storyRepositoryProvider.get();
                        HighlightRepositoryHolder highlightAction = new HighlightRepositoryHolder(storyRepository);
                        SharedStateHolder highlightEvents = (SharedStateHolder) component.highlightEventsProvider.get();
                        return new SelectHighlightCoverViewModel(savedState, highlightAction, highlightEvents);
                    }
                // Stories-for-highlight picker, with one HighlightRepositoryHolder over a parent
                // story repository fetch.
                case 103:
                    {
                        StoriesDataSource storyRepository = (StoriesDataSource) provider.parent.storyRepositoryProvider.get();
                        HighlightRepositoryHolder highlightAction = new HighlightRepositoryHolder(storyRepository);
                        return new SelectStoriesForHighlightViewModel(highlightAction);
                    }
                // Series details. It repeats the ImageStorePaging(16) sequence from index 49,
                // including the fetch of a BundleApi and the getClass() check before construction.
                // The image repository comes from createVariantHelperAlt(), as in indices 25 and
                // 38.
                case 104:
                    {
                        SavedStateHandle savedState = provider.savedState;
                        VariantHelper imageRepository = provider.createVariantHelperAlt();
                        AudioStoreFetcher contentRepository = provider.createAudioStoreFetcherAlt();
                        Object pagingCompanion = ImageStorePaging.Companion;
                        ((BundleApi) provider.parent.bundleApiProvider.get()).getClass();
                        ImageStorePaging paging = new ImageStorePaging(16);
                        AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                        AppPrefsCameraHelper reactionsHelper = component.sessionPreferences();
                        return new SerieDetailsViewModel(savedState, imageRepository, contentRepository, paging,
                                navigator, reactionsHelper);
                    }
                // The ActionRunner wraps a ConversationMenuRepositories built with 10 and is
                // itself built with 18. The LiveAction is built over the parent's PrivacyApi.
                case 105:
                    {
                        // reactionsHelper here is an AndroidResourceHelper from
                        // component.resourceHelper(). privacyPresets is the component's
                        // privacyPresetsProvider cast to TaskDispatcher, the same type as the
                        // runner built just below. The two go to the second and fifth slots.
                        AndroidResourceHelper reactionsHelper = component.resourceHelper();
                        SubscriptionApi subscriptionApi = (SubscriptionApi) provider.parent.subscriptionApiProvider.get();
                        ConversationMenuRepositories repositoryHolder = new ConversationMenuRepositories(subscriptionApi.users, 10);
                        TaskDispatcher runner = new TaskDispatcher(repositoryHolder, 18);
                        PrivacyApi privacyApi = (PrivacyApi) provider.parent.privacyApiProvider.get();
                        PrivacyIconProvider liveAction = new PrivacyIconProvider(privacyApi);
                        AppPrefsCameraHelper privacyEvents = (AppPrefsCameraHelper) component.privacyEventsProvider.get();
                        TaskDispatcher privacyPresets = (TaskDispatcher) component.privacyPresetsProvider.get();
                        AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                        return new SetPostPrivacyViewModel(reactionsHelper, runner, liveAction, privacyEvents,
                                privacyPresets, navigator);
                    }
                // Settings menu. query is a FanRepository built with 19 and is passed first,
                // though it is fetched last. reactionsHelper is a DispatchWrapper built with 0, as
                // in index 29.
                case 106:
                    {
                        AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                        StringResolver menuOptions = (StringResolver) component.menuOptionsProvider.get();
                        SettingsMenuActions menuBadges = (SettingsMenuActions) component.menuBadgesProvider.get();
                        DispatchWrapper reactionsHelper = new DispatchWrapper(component.reactionsHelper(), 0);
                        SettingsApi accountRepository =
                                (SettingsApi) provider.parent.accountRepositoryProvider.get();
                        FanRepository query = new FanRepository(accountRepository, 19);
                        return new SettingsMenuOptionsViewModel(query, menuOptions, menuBadges, reactionsHelper,
                                navigator);
                    }
                // Two-factor setup start. Three FanRepository values, built with 21, 20 and 23
                // over separate account repository fetches, fill the first three slots in that
                // order. Index 108 uses the same three numbers for its AudioStoreRepository2
                // values.
                case 107:
                    {
                        AppComponent parent = provider.parent;
                        AppComponent parent2 = provider.parent;
                        SettingsApi accountRepository = (SettingsApi) parent.accountRepositoryProvider.get();
                        FanRepository query = new FanRepository(accountRepository, 21);
                        SettingsApi accountRepository2 = (SettingsApi) parent2.accountRepositoryProvider.get();
                        FanRepository query2 = new FanRepository(accountRepository2, 20);
                        SettingsApi accountRepository3 = (SettingsApi) parent2.accountRepositoryProvider.get();
                        FanRepository query3 = new FanRepository(accountRepository3, 23);
                        AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                        return new SettingsSecurityTwoFaInitViewModel(query, query2, query3, navigator);
                    }
                // Two-factor code input. It builds AudioStoreRepository2 values with 21, 20 and
                // 23, then a FanRepository with 20, all over separate account repository fetches.
                // The first three share a type, so their order must match the constructor's.
                case 108:
                    {
                        AppComponent parent = provider.parent;
                        SettingsApi accountRepository = (SettingsApi) parent.accountRepositoryProvider.get();
                        AudioStoreRepository2 useCase = new AudioStoreRepository2(accountRepository, 21);
                        SettingsApi accountRepository2 = (SettingsApi) parent.accountRepositoryProvider.get();
                        AudioStoreRepository2 useCase2 = new AudioStoreRepository2(accountRepository2, 20);
                        SettingsApi accountRepository3 = (SettingsApi) parent.accountRepositoryProvider.get();
                        AudioStoreRepository2 useCase3 = new AudioStoreRepository2(accountRepository3, 23);
                        SettingsApi accountRepository4 =
                                (SettingsApi) provider.parent.accountRepositoryProvider.get();
                        FanRepository query = new FanRepository(accountRepository4, 20);
                        AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                        return new SettingsSecurityTwoFaInputViewModel(useCase, useCase2, useCase3, query, navigator);
                    }
                case 109:
                    {
                        // The start-campaign view model takes no dependencies.
                        return new StartPromotionalCampaignViewModel();
                    }
                // Stories gallery. The story repository is fetched three times. StoriesRepository
                // storyAction goes to the first slot, HighlightRepositoryHolder highlightAction to
                // the eighth, and StoriesRepository storyAction2 to the ninth. The two
                // StoriesRepository values share a type.
                case 110:
                    {
                        AppComponent parent = provider.parent;
                        AppComponent parent2 = provider.parent;
                        StoriesDataSource storyRepository = (StoriesDataSource) parent.storyRepositoryProvider.get();
                        StoriesRepository storyAction = new StoriesRepository(storyRepository);
                        AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                        PlayingStoryBehaviour viewerEvents = (PlayingStoryBehaviour) component.storyViewerEventsProvider.get();
                        ContextProvider storyEvents = (ContextProvider) component.storyEventsProvider.get();
                        StoryVolumeBehaviour storyPlayback = (StoryVolumeBehaviour) component.storyPlaybackProvider.get();
                        SavedStateHandle savedState = provider.savedState;
                        SharedStateHolder highlightEvents = (SharedStateHolder) component.highlightEventsProvider.get();
                        StoriesDataSource storyRepository2 = (StoriesDataSource) parent2.storyRepositoryProvider.get();
                        HighlightRepositoryHolder highlightAction = new HighlightRepositoryHolder(storyRepository2);
                        StoriesDataSource storyRepository3 = (StoriesDataSource) parent2.storyRepositoryProvider.get();
                        StoriesRepository storyAction2 = new StoriesRepository(storyRepository3);
                        // uploadEvents is storyUploadEventsProvider cast to StoriesNavigator here.
                        // Index 120 casts the same provider to LiveSource, so the bound object
                        // must be an instance of both types.
                        StoriesNavigator uploadEvents = (StoriesNavigator) component.storyUploadEventsProvider.get();
                        return new StoriesGalleryViewModel(storyAction, navigator, viewerEvents, storyEvents,
                                storyPlayback, savedState, highlightEvents, highlightAction, storyAction2,
                                uploadEvents);
                    }
                // Story item, with only the navigator.
                case 111:
                    {
                        AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                        return new StoryItemViewModel(navigator);
                    }
                // Story viewers. It takes a StoriesRepository over the parent's story repository
                // and the saved state.
                case 112:
                    {
                        StoriesDataSource storyRepository = (StoriesDataSource) provider.parent.storyRepositoryProvider.get();
                        StoriesRepository storyAction = new StoriesRepository(storyRepository);
                        SavedStateHandle savedState = provider.savedState;
                        return new StoryViewersViewModel(storyAction, savedState);
                    }
                // Stream settings. It takes a FanRepository built with 14 and an
                // AudioStoreRepository2 built with 27, over separate account repository fetches,
                // plus the component's resource helper.
                case 113:
                    {
                        Provider navigatorProvider = provider.navigatorProvider;
                        AppComponent parent = provider.parent;
                        AppNavigator navigator = (AppNavigator) navigatorProvider.get();
                        StreamSettingsRepository settingsEvents =
                                (StreamSettingsRepository) component.streamSettingsEventsProvider.get();
                        SettingsApi accountRepository = (SettingsApi) parent.accountRepositoryProvider.get();
                        FanRepository query = new FanRepository(accountRepository, 14);
                        SettingsApi accountRepository2 = (SettingsApi) parent.accountRepositoryProvider.get();
                        AudioStoreRepository2 useCase = new AudioStoreRepository2(accountRepository2, 27);
                        AndroidResourceHelper resources = component.resourceHelper();
                        return new StreamSettingsViewModel(navigator, settingsEvents, query, useCase, resources);
                    }
                // Tags and release forms. The release form API is fetched three times: into
                // ReleaseFormRepository, into CreatorsRepositoryHolder, and, together with the
                // parent's reactions API, into TagsRepositoryHolder. formatter and settings are
                // the component bindings that indices 4 and 94 also read.
                case 114:
                    {
                        ReleaseFormsApi releaseFormApi = (ReleaseFormsApi) provider.parent.releaseFormApiProvider.get();
                        ReleaseFormRepository releaseFormQuery = new ReleaseFormRepository(releaseFormApi);
                        AppComponent parent = provider.parent;
                        ReleaseFormStrings formatter = (ReleaseFormStrings) component.releaseFormFormatterProvider.get();
                        ReleaseFormsApi releaseFormApi2 = (ReleaseFormsApi) parent.releaseFormApiProvider.get();
                        CreatorsRepositoryHolder uploader = new CreatorsRepositoryHolder(releaseFormApi2);
                        SavedStateHandle savedState = provider.savedState;
                        ReleaseFormSettings settings = (ReleaseFormSettings) component.releaseFormSettingsProvider.get();
                        ApiServiceHolder reactionsApi = (ApiServiceHolder) parent.reactionsApiProvider.get();
                        TagsRepositoryHolder contentRepository = new TagsRepositoryHolder((ReleaseFormsApi) parent.releaseFormApiProvider.get(), reactionsApi);
                        AudioPurchaseManager purchaseManager = (AudioPurchaseManager) component.audioPurchaseProvider.get();
                        AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                        return new TagsAndReleaseFormsViewModel(releaseFormQuery, formatter, uploader, savedState,
                                settings, contentRepository, purchaseManager, navigator);
                    }
                // Terms and conditions. It uses an AndroidResourceHelper built with 13 over the
                // parent's context, not the component's resourceHelper() accessor.
                case 115:
                    {
                        Context context = provider.parent.appContext;
                        AndroidResourceHelper resources = new AndroidResourceHelper(context, 13);
                        AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                        return new TermsAndConditionsViewModel(resources, navigator);
                    }
                // Timeline comments. It builds the same tips pair as index 82. The first
                // ChartRepository comes from parent and the other API helpers from parent2, both
                // reads of provider.parent. The Gson comes from component.networkModule directly.
                case 116:
                    {
                        UserActionsRepository subscriptionApi = (UserActionsRepository) component.activityViewModel.get();
                        AppComponent parent = provider.parent;
                        AppComponent parent2 = provider.parent;
                        LoyalFansApi messageApi = parent.apiService();
                        ChartRepository messageQuery = new ChartRepository(messageApi);
                        LoyalFansApi messageApi2 = parent2.apiService();
                        VideoStoreApi2 action = new VideoStoreApi2(messageApi2);
                        LoyalFansApi messageApi3 = parent2.apiService();
                        ChartRepository messageQuery2 = new ChartRepository(messageApi3);
                        AudioStoreFetcher contentRepository = provider.createAudioStoreFetcherAlt();
                        LoyalFansApi messageApi4 = parent2.apiService();
                        VideoStoreApi2 action2 = new VideoStoreApi2(messageApi4);
                        EventHub tipsApi = (EventHub) parent2.tipsApiProvider.get();
                        FlowSource tipsStream = new FlowSource(tipsApi, 2);
                        EventHub tipsApi2 = (EventHub) parent2.tipsApiProvider.get();
                        AudioDetailsParams tipsLoader = new AudioDetailsParams(tipsApi2, 2);
                        AppPrefsCameraHelper reactionsHelper = component.sessionPreferences();
                        EventBusRegistry notificationBus = (EventBusRegistry) component.notificationBusProvider.get();
                        AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                        Gson gson = GsonProvision.provideGson(component.networkModule);
                        return new TimelineCommentsViewModel(subscriptionApi, messageQuery, action, messageQuery2,
                                contentRepository, action2, tipsStream, tipsLoader, reactionsHelper, notificationBus,
                                navigator, gson);
                    }
                // Create campaign. It takes a CampaignService over the parent's apiService() and a
                // LongSetBuilder over the parent's campaign API.
                case 117:
                    {
                        LoyalFansApi messageApi = provider.parent.apiService();
                        CampaignService action = new CampaignService(messageApi);
                        CampaignStore campaignApi = (CampaignStore) provider.parent.campaignApiProvider.get();
                        LongSetBuilder listLoader = new LongSetBuilder(campaignApi);
                        AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                        return new TimelineCreateCampaignViewModel(action, listLoader, navigator);
                    }
                // Timeline gallery. It builds a single tips stream (a FlowSource with 2), without
                // the AudioDetailsParams tips loader that index 116 also builds. The content and
                // post-flow helpers match indices 116 and 120.
                case 118:
                    {
                        LoyalFansApi messageApi = provider.parent.apiService();
                        ChartRepository messageQuery = new ChartRepository(messageApi);
                        AudioStoreFetcher contentRepository = provider.createAudioStoreFetcherAlt();
                        EventHub tipsApi = (EventHub) provider.parent.tipsApiProvider.get();
                        FlowSource tipsStream = new FlowSource(tipsApi, 2);
                        AudioDetailsParams pinnedPostLoader = provider.createAudioDetailsParamsAlt();
                        FlowSource postFlow = provider.createFlowSourceAlt();
                        AppPrefsCameraHelper reactionsHelper = component.sessionPreferences();
                        EventBusRegistry notificationBus = (EventBusRegistry) component.notificationBusProvider.get();
                        AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                        Gson gson = GsonProvision.provideGson(component.networkModule);
                        return new TimelineGalleryViewModel(messageQuery, contentRepository, tipsStream,
                                pinnedPostLoader, postFlow, reactionsHelper, notificationBus, navigator, gson);
                    }
                // Show campaigns. Two ChartRepository values over separate apiService() calls come
                // first, then a PostTaskHandler and a LongSetBuilder, each over its own campaign
                // API fetch.
                case 119:
                    {
                        AppComponent parent = provider.parent;
                        AppComponent parent2 = provider.parent;
                        LoyalFansApi messageApi = parent.apiService();
                        ChartRepository messageQuery = new ChartRepository(messageApi);
                        LoyalFansApi messageApi2 = parent2.apiService();
                        ChartRepository messageQuery2 = new ChartRepository(messageApi2);
                        CampaignStore campaignApi = (CampaignStore) parent2.campaignApiProvider.get();
                        PostTaskHandler listQuery = new PostTaskHandler(campaignApi);
                        CampaignStore campaignApi2 = (CampaignStore) parent2.campaignApiProvider.get();
                        LongSetBuilder listLoader = new LongSetBuilder(campaignApi2);
                        ReactionsHelper reactionsHelper = component.reactionsHelper();
                        AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                        return new TimelineShowCampaignsViewModel(messageQuery, messageQuery2, listQuery, listLoader,
                                reactionsHelper, navigator);
                    }
                // Timeline, thirty-seven arguments, each built here or fetched from parent,
                // parent2 or component. parent and parent2 are two reads of provider.parent, so
                // the split between them follows the fetch pattern, not any difference in value.
                case 120:
                    {
                        AppComponent parent = provider.parent;
                        AppComponent parent2 = provider.parent;
                        // appContext is parent.contextHolder. Its context field later feeds
                        // WorkManager and the AndroidResourceHelper built with 4.
                        ContextHolder appContext = parent.contextHolder;
                        PostService postService = parent.postService();
                        AppPrefsCameraHelper sessionPreferences = parent.sessionPreferences();
                        ReactionsHelper reactionsHelper = parent.reactionsHelper();
                        // The timeline's loader over the post service, the session and the reactions helper.
                        ResourceHub compositeLoader = new ResourceHub(postService, sessionPreferences, reactionsHelper, 14);
                        LoyalFansApi messageApi = parent.apiService();
                        VideoStoreApi2 action = new VideoStoreApi2(messageApi);
                        LoyalFansApi messageApi2 = parent.apiService();
                        VideoStoreApi2 action2 = new VideoStoreApi2(messageApi2);
                        LoyalFansApi messageApi3 = parent.apiService();
                        ChartRepository messageQuery = new ChartRepository(messageApi3);
                        LoyalFansApi messageApi4 = parent2.apiService();
                        ChartRepository messageQuery2 = new ChartRepository(messageApi4);
                        PostService postService2 = parent2.postService();
                        PostLikeRepository postActions = new PostLikeRepository(postService2);
                        PostService postService3 = parent2.postService();
                        PostLikeRepository postActions2 = new PostLikeRepository(postService3);
                        LFDatabase database = (LFDatabase) parent.databaseProvider.get();
                        // getClass() on the database makes a null from databaseProvider fail with
                        // NullPointerException before reportDao() is called.
                        database.getClass();
                        ReportDao postDao = database.reportDao();
                        // The DAO from reportDao() goes through Preconditions.checkNotNullFromProvides before it reaches
                        // the offline posts store.
                        Preconditions.checkNotNullFromProvides(postDao);
                        OfflinePostsStore postCache = new OfflinePostsStore(postDao);
                        // Four PostTaskHandler values are built from different sources: the
                        // offline store with 13, pinned posts, background work with 8, and the
                        // campaign API. listQuery, listQuery2 and listQuery4 go to the eighth,
                        // ninth and nineteenth slots. The one built with 8 lives only inside the
                        // TypedHolder.
                        PostTaskHandler listQuery = new PostTaskHandler(postCache, 13);
                        UploadProgressTracker pinnedPostsStore = (UploadProgressTracker) parent.pinnedPostsProvider.get();
                        PostTaskHandler listQuery2 = new PostTaskHandler(pinnedPostsStore);
                        UploadProgressTracker pinnedPostsStore2 = (UploadProgressTracker) parent.pinnedPostsProvider.get();
                        // listLoader is a LongSetBuilder over a second pinnedPostsProvider fetch.
                        // Index 119 uses the same class over the campaign API.
                        LongSetBuilder listLoader = new LongSetBuilder(pinnedPostsStore2);
                        PipelineHolder imageCompressor = (PipelineHolder) component.imageCompressorProvider.get();
                        // The WorkManager instance comes from the parent's application context.
                        // The getClass() call right after makes a null from from() fail there with
                        // NullPointerException.
                        WorkManager backgroundWork = WorkManager.getInstance(appContext.context);
                        backgroundWork.getClass();
                        PostTaskHandler listQuery3 = new PostTaskHandler(backgroundWork, 8);
                        // The second offline posts store repeats the database fetch, null check, reportDao() and
                        // checkProvided sequence. It feeds the FileResolver, not the PostTaskHandler
                        // built with 13.
                        LFDatabase database2 = (LFDatabase) parent.databaseProvider.get();
                        database2.getClass();
                        ReportDao postDao2 = database2.reportDao();
                        Preconditions.checkNotNullFromProvides(postDao2);
                        OfflinePostsStore postCache2 = new OfflinePostsStore(postDao2);
                        // The FileResolver is built with 7, the PostTaskHandler built with 8 over the
                        // background work, and the second post cache. It is a per-call object, not
                        // component.fileResolver().
                        TypedHolder fileResolver = new TypedHolder(7, listQuery3, postCache2);
                        AudioStoreFetcher contentRepository = provider.createAudioStoreFetcherAlt();
                        PostService postService4 = parent2.postService();
                        PostLikeRepository postActions3 = new PostLikeRepository(postService4);
                        AudioDetailsParams pinnedPostLoader = provider.createAudioDetailsParamsAlt();
                        FlowSource postFlow = provider.createFlowSourceAlt();
                        AudioDetailsParams postLoader = provider.createAudioDetailsParams();
                        LoyalFansApi messageApi5 = parent2.apiService();
                        ChartRepository messageQuery3 = new ChartRepository(messageApi5);
                        CampaignStore campaignApi = (CampaignStore) parent2.campaignApiProvider.get();
                        PostTaskHandler listQuery4 = new PostTaskHandler(campaignApi);
                        LoyalFansApi messageApi6 = parent.apiService();
                        VideoStoreApi2 action3 = new VideoStoreApi2(messageApi6);
                        LoyalFansApi messageApi7 = parent.apiService();
                        ChartRepository messageQuery4 = new ChartRepository(messageApi7);
                        // sessionPreferences2 and reactionsHelper2 are two separate
                        // component.sessionPreferences() calls in adjacent slots. The ResourceHub
                        // at the start uses parent.sessionPreferences() instead.
                        AppPrefsCameraHelper sessionPreferences2 = component.sessionPreferences();
                        AppPrefsCameraHelper reactionsHelper2 = component.sessionPreferences();
                        EventBusRegistry notificationBus = (EventBusRegistry) component.notificationBusProvider.get();
                        AudioPurchaseManager purchaseManager = (AudioPurchaseManager) component.audioPurchaseProvider.get();
                        Context context = parent2.appContext;
                        // There are two AndroidResourceHelper values: one built with 12 over
                        // parent2.appContext (twenty-sixth slot) and one built with 4 over the
                        // parent's contextHolder context (thirty-second slot). PromoResources is
                        // built with 0 and sits between the first of them and highlightAction.
                        AndroidResourceHelper resources = new AndroidResourceHelper(context, 12);
                        PromoResources storyPager = new PromoResources(0);
                        // The story repository is fetched three times: a HighlightRepositoryHolder
                        // from parent, a StoriesRepository from parent, and a
                        // HighlightRepositoryHolder from parent2. The two highlight holders share
                        // a type and take the twenty-eighth and thirty-third slots.
                        StoriesDataSource storyRepository = (StoriesDataSource) parent.storyRepositoryProvider.get();
                        HighlightRepositoryHolder highlightAction = new HighlightRepositoryHolder(storyRepository);
                        AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                        LabelFlows postEvents = (LabelFlows) component.postEventsProvider.get();
                        StoriesDataSource storyRepository2 = (StoriesDataSource) parent.storyRepositoryProvider.get();
                        StoriesRepository storyAction = new StoriesRepository(storyRepository2);
                        Context context2 = appContext.context;
                        AndroidResourceHelper resources2 = new AndroidResourceHelper(context2, 4);
                        StoriesDataSource storyRepository3 = (StoriesDataSource) parent2.storyRepositoryProvider.get();
                        HighlightRepositoryHolder highlightAction2 = new HighlightRepositoryHolder(storyRepository3);
                        SharedStateHolder highlightEvents = (SharedStateHolder) component.highlightEventsProvider.get();
                        LiveSource uploadEvents = (LiveSource) component.storyUploadEventsProvider.get();
                        PreferencesStore2 storeSettings = (PreferencesStore2) component.storeSettingsProvider.get();
                        Gson gson = GsonProvision.provideGson(component.networkModule);
                        return new TimelineViewModel(compositeLoader, action, action2, messageQuery, messageQuery2,
                                postActions, postActions2, listQuery, listQuery2, listLoader, imageCompressor,
                                fileResolver, contentRepository, postActions3, pinnedPostLoader, postFlow, postLoader,
                                messageQuery3, listQuery4, action3, messageQuery4, sessionPreferences2,
                                reactionsHelper2, notificationBus, purchaseManager, resources, storyPager,
                                highlightAction, navigator, postEvents, storyAction, resources2, highlightAction2,
                                highlightEvents, uploadEvents, storeSettings, gson);
                    }
                // Two-factor option actions. It takes a FanRepository and an
                // AudioStoreRepository2, both built with 22 over separate account repository
                // fetches.
                case 121:
                    {
                        SettingsApi accountRepository =
                                (SettingsApi) provider.parent.accountRepositoryProvider.get();
                        FanRepository query = new FanRepository(accountRepository, 22);
                        SettingsApi accountRepository2 =
                                (SettingsApi) provider.parent.accountRepositoryProvider.get();
                        AudioStoreRepository2 useCase = new AudioStoreRepository2(accountRepository2, 22);
                        AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                        return new TwoFaOptionActionsViewModel(query, useCase, navigator);
                    }
                // User block dialog. provider.callStateRepository() is called three times: once
                // for the ReactionsHelper, once for the TaggedDispatcher, and once for the last
                // slot. Each helper also gets its own subscription API fetch. GroupRepository
                // values built with 5 and 11 and ConversationMenuRepositories values built with 8
                // and 13 alternate in slots three to six.
                case 122:
                    {
                        AppComponent parent = provider.parent;
                        SubscriptionApi subscriptionApi = (SubscriptionApi) parent.subscriptionApiProvider.get();
                        FlowWrapper callStateRepository = provider.callStateRepository();
                        // This ReactionsHelper uses a two-argument constructor over a subscription
                        // API and a FlowWrapper. Index 21 builds one with 27, a DAO and a
                        // conversation store.
                        ReactionsHelper reactionsHelper = new ReactionsHelper(subscriptionApi, callStateRepository);
                        SubscriptionApi subscriptionApi2 = (SubscriptionApi) parent.subscriptionApiProvider.get();
                        FlowWrapper callStateRepository2 = provider.callStateRepository();
                        TaggedDispatcher preferencesStore = new TaggedDispatcher(subscriptionApi2, callStateRepository2);
                        SubscriptionApi subscriptionApi3 = (SubscriptionApi) parent.subscriptionApiProvider.get();
                        GroupRepository userAction = new GroupRepository(subscriptionApi3.users, 5);
                        SubscriptionApi subscriptionApi4 = (SubscriptionApi) parent.subscriptionApiProvider.get();
                        ConversationMenuRepositories repositoryHolder = new ConversationMenuRepositories(subscriptionApi4.users, 8);
                        SubscriptionApi subscriptionApi5 = (SubscriptionApi) parent.subscriptionApiProvider.get();
                        GroupRepository userAction2 = new GroupRepository(subscriptionApi5.users, 11);
                        SubscriptionApi subscriptionApi6 = (SubscriptionApi) parent.subscriptionApiProvider.get();
                        ConversationMenuRepositories repositoryHolder2 =
                                new ConversationMenuRepositories(subscriptionApi6.users, 13);
                        FlowWrapper callStateRepository3 = provider.callStateRepository();
                        return new UserBlockDialogViewModel(reactionsHelper, preferencesStore, userAction,
                                repositoryHolder, userAction2, repositoryHolder2, callStateRepository3);
                    }
                // General settings. It takes a FanRepository built with 10, a
                // UserSettingsNavigator built over the subscription API with 10, and the
                // component's userSettingsEventsProvider cast to UserSettingsDispatcher.
                case 123:
                    {
                        FanRepository userRepository = new FanRepository((SettingsApi) provider.parent.accountRepositoryProvider.get(), 10);
                        SubscriptionApi subscriptionApi = (SubscriptionApi) provider.parent.subscriptionApiProvider.get();
                        UserSettingsNavigator repositoryHolder = new UserSettingsNavigator(subscriptionApi, 10);
                        UserSettingsDispatcher settingsEvents = (UserSettingsDispatcher) component.userSettingsEventsProvider.get();
                        return new UserGeneralSettingsViewModel(userRepository, repositoryHolder, settingsEvents);
                    }
                // User report. It builds a GroupRepository with 6 and a UserSettingsSaver with 14,
                // each over a separate subscription API's users field. The UserReportService wraps
                // parent.referralApi(). The message repository is component.messageDao(), the
                // accessor index 93 uses.
                case 124:
                    {
                        AppComponent parent = provider.parent;
                        SubscriptionApi subscriptionApi = (SubscriptionApi) parent.subscriptionApiProvider.get();
                        GroupRepository userAction = new GroupRepository(subscriptionApi.users, 6);
                        SubscriptionApi subscriptionApi2 = (SubscriptionApi) parent.subscriptionApiProvider.get();
                        UserSettingsSaver repositoryHolder = new UserSettingsSaver(subscriptionApi2.users, 14);
                        ContentResolver resolver = parent.contentResolver();
                        MediaFileHelper storageHelper = parent.storageHelper();
                        ConversationRepository conversationRepository = parent.conversationRepository();
                        UserReportService reportUploader = new UserReportService(parent.referralApi());
                        MessageRepository conversationRepository2 = component.messageDao();
                        return new UserReportViewModel(userAction, repositoryHolder, reportUploader,
                                conversationRepository2);
                    }
                // User settings, eleven arguments. The helpers built here each take their own
                // parent fetch: a UserSettingsSaver with 10, a TaggedDispatcher with 24 over the
                // referral API and reactions helper, a GroupRepository with 7, an
                // AndroidResourceHelper with 0 over the parent context, and an
                // AudioStoreRepository2 with 16. themeManager is the same component binding that
                // index 29 reads.
                case 125:
                    {
                        Provider navigatorProvider = provider.navigatorProvider;
                        AppComponent parent = provider.parent;
                        AppNavigator navigator = (AppNavigator) navigatorProvider.get();
                        LogoutManager logoutHandler = component.logoutManager();
                        SubscriptionApi subscriptionApi = (SubscriptionApi) parent.subscriptionApiProvider.get();
                        UserSettingsSaver repositoryHolder = new UserSettingsSaver(subscriptionApi.users, 10);
                        AppPrefsCameraHelper reactionsHelper = component.sessionPreferences();
                        UserApi referralApi = parent.referralApi();
                        ReactionsHelper reactionsHelper2 = parent.reactionsHelper();
                        TaggedDispatcher preferencesStore = new TaggedDispatcher(24, referralApi, reactionsHelper2);
                        UserSettingsNavigator settingsEvents = (UserSettingsNavigator) component.userSettingsNavigatorProvider.get();
                        StorageLocation locationSource = (StorageLocation) component.locationSourceProvider.get();
                        SubscriptionApi subscriptionApi2 = (SubscriptionApi) parent.subscriptionApiProvider.get();
                        GroupRepository userAction = new GroupRepository(subscriptionApi2.users, 7);
                        Context context = parent.appContext;
                        AndroidResourceHelper resources = new AndroidResourceHelper(context, 0);
                        SettingsApi accountRepository = (SettingsApi) parent.accountRepositoryProvider.get();
                        AudioStoreRepository2 useCase = new AudioStoreRepository2(accountRepository, 16);
                        LayoutProvider themeManager = (LayoutProvider) component.themeManagerProvider.get();
                        return new UserSettingsViewModel(navigator, logoutHandler, repositoryHolder, reactionsHelper,
                                preferencesStore, settingsEvents, locationSource, userAction, resources, useCase,
                                themeManager);
                    }
                // User statistics. Three ChartRepository values and two VideoStoreApi2 values over
                // separate apiService() calls fill slots 1 to 4 and 6, with the
                // UserStatisticsRepository in slot 5.
                case 126:
                    {
                        AppComponent parent = provider.parent;
                        AppComponent parent2 = provider.parent;
                        LoyalFansApi messageApi = parent.apiService();
                        ChartRepository messageQuery = new ChartRepository(messageApi);
                        LoyalFansApi messageApi2 = parent2.apiService();
                        ChartRepository messageQuery2 = new ChartRepository(messageApi2);
                        LoyalFansApi messageApi3 = parent.apiService();
                        VideoStoreApi2 action = new VideoStoreApi2(messageApi3);
                        LoyalFansApi messageApi4 = parent.apiService();
                        ChartRepository messageQuery3 = new ChartRepository(messageApi4);
                        // Object loaderCompanion = FollowerLoader.Companion; (UserStatisticsRepository has no companion)
                        LoyalFansApi messageApi5 = parent.apiService();
                        UserStatisticsRepository followerLoader = new UserStatisticsRepository(messageApi5);
                        LoyalFansApi messageApi6 = parent2.apiService();
                        VideoStoreApi2 action2 = new VideoStoreApi2(messageApi6);
                        // No app-wide helper: the statistics screen gets its StatsHelper from the screen that opens it.
                        StatsHelper userStatsProvider = null;
                        // The EventStream has a no-argument constructor and is new on each call.
                        EventStream conversationEvents = new EventStream();
                        AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                        BlockUserNavigator blockListProvider = (BlockUserNavigator) component.blockListProvider.get();
                        return new UserStatisticsViewModel(messageQuery, messageQuery2, action, messageQuery3,
                                followerLoader, action2, userStatsProvider, conversationEvents, navigator,
                                blockListProvider);
                    }
                // Subscription discount offer. It takes a ConversationMenuRepositories built with
                // 4 over the parent subscription API's users field, and the component's reactions
                // helper.
                case 127:
                    {
                        SubscriptionApi subscriptionApi = (SubscriptionApi) provider.parent.subscriptionApiProvider.get();
                        ConversationMenuRepositories repositoryHolder = new ConversationMenuRepositories(subscriptionApi.users, 4);
                        ReactionsHelper reactionsHelper = component.reactionsHelper();
                        return new UserSubscriptionDiscountOfferViewModel(repositoryHolder, reactionsHelper);
                    }
                // Custom groups. It builds a UserSettingsSaver with 0, a GroupRepository with 8
                // and a UserSettingsSaver with 3, over three subscription API fetches. The two
                // UserSettingsSaver values share a type and sit in the first and third slots.
                case 128:
                    {
                        AppComponent parent = provider.parent;
                        AppComponent parent2 = provider.parent;
                        SubscriptionApi subscriptionApi = (SubscriptionApi) parent.subscriptionApiProvider.get();
                        UserSettingsSaver repositoryHolder = new UserSettingsSaver(subscriptionApi.users, 0);
                        SubscriptionApi subscriptionApi2 = (SubscriptionApi) parent2.subscriptionApiProvider.get();
                        GroupRepository userAction = new GroupRepository(subscriptionApi2.users, 8);
                        SubscriptionApi subscriptionApi3 = (SubscriptionApi) parent2.subscriptionApiProvider.get();
                        UserSettingsSaver repositoryHolder2 = new UserSettingsSaver(subscriptionApi3.users, 3);
                        AndroidResourceHelper resources = component.resourceHelper();
                        AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                        return new UsersCustomGroupsViewModel(repositoryHolder, userAction, repositoryHolder2, resources,
                                navigator);
                    }
                // The FlowWrapper built over the parent's SocketManager comes after the
                // provider's here, the reverse of indices 17 and 53. The SocketManager passed
                // directly is the component's.
                case 129:
                    {
                        // The AppInfo is built with the parent's context, 8 and false.
                        // callRingtone is the component's callRingtoneProvider cast to
                        // VideoCallManager.
                        UserActionsRepository subscriptionApi = (UserActionsRepository) component.activityViewModel.get();
                        VideoCallManager callRingtone = (VideoCallManager) component.callRingtoneProvider.get();
                        AppPrefsCameraHelper reactionsHelper = component.sessionPreferences();
                        AppInfo contextHolder = new AppInfo(provider.parent.appContext, 8, false);
                        FlowWrapper callStateRepository = provider.callStateRepository();
                        SocketManager callService = (SocketManager) provider.parent.callServiceProvider.get();
                        FlowWrapper callStateRepository2 = new FlowWrapper(callService, 1);
                        EventBusRegistry notificationBus = (EventBusRegistry) component.notificationBusProvider.get();
                        SocketManager callService2 = (SocketManager) component.callServiceProvider.get();
                        Gson gson = GsonProvision.provideGson(component.networkModule);
                        return new VideoCallViewModel(subscriptionApi, callRingtone, reactionsHelper, contextHolder,
                                callStateRepository, callStateRepository2, notificationBus, callService2, gson);
                    }
                // Video player. It takes the navigator and the saved state read from the
                // provider's field.
                case 130:
                    {
                        AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                        SavedStateHandle savedState = provider.savedState;
                        return new VideoPlayerViewModel(navigator, savedState);
                    }
                // Video store settings. useCase is an AudioStoreRepository2 built with 15. update
                // and update2 are UserDataSource values over the service field of separate account
                // repository fetches, in the third and fourth slots. query is a FanRepository
                // built with 29.
                case 131:
                    {
                        Provider navigatorProvider = provider.navigatorProvider;
                        AppComponent parent = provider.parent;
                        AppNavigator navigator = (AppNavigator) navigatorProvider.get();
                        VideoStoreNavigator settingsEvents =
                                (VideoStoreNavigator) component.videoStoreSettingsEventsProvider.get();
                        SettingsApi accountRepository = (SettingsApi) parent.accountRepositoryProvider.get();
                        AudioStoreRepository2 useCase = new AudioStoreRepository2(accountRepository, 15);
                        SettingsApi accountRepository2 = (SettingsApi) parent.accountRepositoryProvider.get();
                        UserDataSource update = new UserDataSource(accountRepository2.service);
                        SettingsApi accountRepository3 = (SettingsApi) parent.accountRepositoryProvider.get();
                        UserDataSource update2 = new UserDataSource(accountRepository3.service);
                        SettingsApi accountRepository4 = (SettingsApi) parent.accountRepositoryProvider.get();
                        FanRepository query = new FanRepository(accountRepository4, 29);
                        AndroidResourceHelper resources = component.resourceHelper();
                        return new VideoStoreSettingsViewModel(navigator, settingsEvents, useCase, update, update2,
                                query, resources);
                    }
                // Video store. liveSettings here is a VideoStoreRepository over
                // parent.videoCatalogApi() and the parent's session preferences. imageStoreQuery
                // is a PostInteractor over the parent's post service. listQuery is the parent's
                // userSessionProvider cast to UserSession.
                case 132:
                    {
                        AppComponent parent = provider.parent;
                        VideoStoreApi catalogApi = parent.videoCatalogApi();
                        AppPrefsCameraHelper reactionsHelper = parent.sessionPreferences();
                        VideoStoreRepository liveSettings = new VideoStoreRepository(catalogApi, reactionsHelper);
                        PostInteractor imageStoreQuery = new PostInteractor(parent.postService());
                        UserSession listQuery = (UserSession) parent.userSessionProvider.get();
                        PostsRepository videoStoreCache = (PostsRepository) component.videoStoreCacheProvider.get();
                        FiltersRepository videoStoreEvents = (FiltersRepository) component.videoStoreEventsProvider.get();
                        PreferencesStore2 storeSettings = (PreferencesStore2) component.storeSettingsProvider.get();
                        AppNavigator navigator = (AppNavigator) provider.navigatorProvider.get();
                        return new VideoStoreViewModel(liveSettings, imageStoreQuery, listQuery, videoStoreCache,
                                videoStoreEvents, storeSettings, navigator);
                    }
                // Watermark settings. It takes a FanRepository built with 15 and a UserDataSource
                // over another account repository's service field.
                case 133:
                    {
                        Provider navigatorProvider = provider.navigatorProvider;
                        AppComponent parent = provider.parent;
                        AppNavigator navigator = (AppNavigator) navigatorProvider.get();
                        WatermarkMapper watermarkEvents = (WatermarkMapper) component.watermarkEventsProvider.get();
                        SettingsApi accountRepository = (SettingsApi) parent.accountRepositoryProvider.get();
                        FanRepository query = new FanRepository(accountRepository, 15);
                        SettingsApi accountRepository2 = (SettingsApi) parent.accountRepositoryProvider.get();
                        UserDataSource update = new UserDataSource(accountRepository2.service);
                        return new WatermarkViewModel(navigator, watermarkEvents, query, update);
                    }
                // Indices 134 to 199 reach this branch. Values of 200 and above, or -100 and
                // below, were already rejected by the block check.
                default:
                    throw new AssertionError(index);
            }
        }
        // Block 0 is handled by create(): 0 to 99, and -99 to -1 through truncating division.
        return create();
    }
}
