/*
 * Activity-level Hilt component. It fills the injected fields of the login, media content,
 * go-live, main-menu and video-call activities from the app component held in repository, and it
 * builds the activity's view-model factory. Its three final fields are set once in the
 * constructor; besides them, only the saved-state handle inside each factory's component builder
 * is stored. getHiltInternalFactoryFactory pairs the class-keyed map from buildViewModelMap with a
 * builder that turns repository, settings and the saved-state handle into a ServiceProvider for
 * each view model.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.collect.ImmutableMap;
import com.valvodor.loyalfanscreator.ui.activity.live.GoLiveActivity;
import com.valvodor.loyalfanscreator.ui.activity.login.LoginActivity;
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity;
import com.valvodor.loyalfanscreator.ui.activity.media.MediaContentActivity;
import com.valvodor.loyalfanscreator.ui.activity.videocall.VideoCallActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

/**
 * One instance serves every listed injector and entry-point interface, so all of them share the
 * same repository, settings and activity.
 */
public final class ViewModelKeyMap
        implements
        MainActivityInjector, LoginActivityInjector, SplashActivityInjector, VideoCallActivityInjector,
        LiveStreamActivityInjector, MediaViewerActivityInjector, CameraActivityInjector, ImageCropActivityInjector,
        ViewModelKeysEntryPoint, FragmentComponentEntryPoint, ViewComponentEntryPoint, ActivityComponentEntryPoint,
        ActivityComponent, GeneratedComponent {
    /**
     * Holds this same instance.
     */
    public final ViewModelKeyMap self = this;
    /**
     * App-wide component; each injection below reads either its context holder or one of its
     * providers.
     */
    public final AppComponent repository;
    /**
     * Passed unchanged into every ServiceProvider the factory builds.
     */
    public final ParentComponent settings;
    /**
     * Inside the inject methods, a parameter also named activity shadows this field, so their
     * assignments go to the activity being injected.
     */
    public final Activity activity;

    public ViewModelKeyMap(AppComponent repository, ParentComponent settings, Activity activity) {
        this.repository = repository;
        this.settings = settings;
        this.activity = activity;
    }

    @Override
    public final void injectLoginActivity(LoginActivity activity) {
        // Each injection creates its own NotificationUtilsImpl over
        // repository.contextHolder.context, so no two activities share one instance.
        activity.notificationUtils = new NotificationUtilsImpl(repository.contextHolder.context);
        // LocalBroadcastManager.getInstance returns one manager per process, so the login, media,
        // main-menu and video-call screens all send and receive through the same object.
        activity.broadcastManager = LocalBroadcastManager.getInstance(repository.contextHolder.context);
    }

    /** The media viewer has its base's notifications and local broadcasts, as the login screen. */
    @Override
    public final void injectMediaContentActivity(MediaContentActivity activity) {
        activity.notificationUtils = new NotificationUtilsImpl(repository.contextHolder.context);
        activity.broadcastManager = LocalBroadcastManager.getInstance(repository.contextHolder.context);
    }

    /** The go-live settings over the live and the stream sources, as GoLiveViewModel gets them. */
    @Override
    public final void injectGoLiveActivity(GoLiveActivity activity) {
        // The live settings source is read first and the stream settings source second, and
        // MultiRoleHelper receives them in that order; both providers are asked with get on every
        // injection.
        activity.streamManagerProvider = new MultiRoleHelper(repository.liveSettingsSourceProvider.get(),
                repository.streamSettingsSourceProvider.get());
    }

    /**
     * Sets three fields; only the handler is created here, while the logout interactor and the
     * broadcast manager come from the app component and the platform.
     */
    @Override
    public final void injectMainMenuActivity(MainMenuActivity activity) {
        // The handler is bound to the main looper, so anything posted to it runs on the UI thread,
        // whichever thread posts it.
        activity.dismissNotificationsDisabledHandler = new Handler(Looper.getMainLooper());
        // logoutManager is called on the app component at each injection, and its result is stored
        // as is.
        activity.logoutInteractor = repository.logoutManager();
        activity.broadcastManager = LocalBroadcastManager.getInstance(repository.contextHolder.context);
    }

    /** The call screen: the app's one video call, the local broadcasts, crash reports and notifications. */
    @Override
    public final void injectVideoCallActivity(VideoCallActivity activity) {
        activity.broadcastManager = LocalBroadcastManager.getInstance(repository.contextHolder.context);
        // The provider's value is cast to VideoCallManager, so injection throws ClassCastException
        // here if the binding yields any other type.
        activity.norvaNixWrapper = (VideoCallManager) repository.callRingtoneProvider.get();
        // FirebaseCrashlytics.getInstance returns the default app's instance, the same object on
        // every call.
        activity.firebaseWrapper = FirebaseCrashlytics.getInstance();
        // A new NotificationUtilsImpl is made for each injection, as on the login screen.
        activity.notificationUtils = new NotificationUtilsImpl(repository.contextHolder.context);
    }

    /**
     * Hilt's view-model factory for the activity: the view models named in buildViewModelMap come
     * from a new view-model component (ServiceProvider) per view model, the others from the
     * activity's default factory.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Kept in a local variable because inside the anonymous builder below, this refers to the
        // builder and not to the component.
        ViewModelKeyMap component = this;
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(buildViewModelMap(),
                new ViewModelComponentBuilder() {
                    // Null until savedStateHandle is called; build passes whatever value was set
                    // last, null included.
                    private SavedStateHandle savedStateHandle;

                    @Override
                    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                        // Returns the same builder so calls can chain; calling it again replaces
                        // the earlier handle.
                        this.savedStateHandle = handle;
                        return this;
                    }

                    @Override
                    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                        // The lifecycle argument is dropped, so the components built here never
                        // receive it.
                        return this;
                    }

                    @Override
                    public dagger.hilt.android.components.ViewModelComponent build() {
                        // Each build creates a new ServiceProvider and a new DispatchAdapter(25),
                        // so nothing is cached from one view model to the next.
                        return new ServiceProvider(component.repository, component.settings, new DispatchAdapter(25),
                                savedStateHandle);
                    }
                });
    }

    /**
     * Builds a new map on every call. It holds the 133 fully qualified view model class names
     * below, each mapped to Boolean.TRUE, and keys them by class. The
     * value never varies, so the map works as a set of names. Keys are full names, never simple
     * names, so a lookup must use the exact package and class.
     */
    public final Map<Class<?>, Boolean> buildViewModelMap() {
        // 133 is the exact number of put calls below, from AccountPrivacyViewModel to
        // WatermarkViewModel. Whenever a view model is added or removed, change this literal, so
        // the declared size keeps matching the entries.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(133);

        // view model class names, each mapped to true
        Boolean value = Boolean.TRUE;
        // Entries follow the ASCII order of the simple class name, with capitals before lower
        // case, and ImmutableMap keeps insertion order. Lookups go by key, so the order only helps
        // a reader spot an omission or a repeat.
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety.AccountPrivacyViewModel", value);
        // A mistyped name is not caught at compile time: the map builds normally, the class is
        // simply never found in it, and that view model goes to the default factory.
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.accountsettings.AccountSettingsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.settingsmessagesprices.ui.viewmodel.AddMessagePriceRuleViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.releaseforms.ui.fragment.AddReleaseFormViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.poststories.ui.AddToStoryDialogViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.audiostoredetails.viewmodel.AudioDetailsComposeViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.audiostore.viewmodel.AudioStoreComposeViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.audiostoresettings.AudioStoreSettingsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.messagesautomations.ui.dialog.AutomatedMessageFieldSelectionViewModel", value);
        // BlockUserDialogViewModel comes before BlockedRegionsViewModel because 'U' (0x55) sorts
        // below 'e' (0x65).
        builder.put("com.valvodor.loyalfanscreator.blockuser.ui.BlockUserDialogViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety.BlockedRegionsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.imagebundledetails.details.ui.viewmodel.BundleDetailsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.imagebundledetails.preview.ui.viewmodel.BundlePreviewViewModel", value);
        // CalendarViewModel lives in calendar.ui, while the scheduled-event view models further
        // down are in viewmodel.calendar; moving either package changes only that group's keys.
        builder.put("com.valvodor.loyalfanscreator.calendar.ui.CalendarViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.camjamdurationselect.ui.CamJamDurationSelectViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.conversationsettings.ui.dialog.ChangeThemeDialogViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.ConversationDetailsViewModel", value);
        // This entry and the next share the simple name ConversationMediaViewModel. As full names
        // they are two distinct keys; keying by simple name would have merged them into one.
        builder.put("com.valvodor.loyalfanscreator.conversationmedia.ui.fragment.ConversationMediaViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.ConversationMediaViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.conversationsettings.ui.ConversationMenuViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.conversation.ConversationsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.createimagestore.bundle.ui.viewmodel.CreateBundleViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.createimagestore.episode.ui.viewmodel.CreateEpisodeViewModel", value);
        // This is the only name that ends in V2 instead of ViewModel, and the key must keep that
        // suffix to match the class.
        builder.put("com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2", value);
        builder.put("com.valvodor.loyalfanscreator.createimagestore.series.ui.viewmodel.CreateSeriesViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.createstory.ui.CreateStoryViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.imagecrop.ui.fragment.CropProfileImageViewModel", value);
        // The discount view models all sit in
        // usergeneralsettings.ui.fragment.videostoresettings.discounts, so renaming that package
        // means rewriting every one of these strings.
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.DiscountsSummaryViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.displaysettings.DisplaySettingsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.messagecomposer.ui.dialog.EditAudioMediaViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.EditDiscountsSummaryViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.storieshighlights.ui.EditHighlightViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.editprofile.ui.fragment.EditProfileViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.messagecomposer.ui.dialog.EditVideoMediaViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.notificationsettings.EmailNotificationSettingsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.emojilib.ui.EmojiViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.imageepisodedetails.content.ui.viewmodel.EpisodeContentViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.imageepisodedetails.images.ui.viewmodel.EpisodeImagesViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.FanDiscountsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.fans.ui.viewmodel.FansViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.fans.FollowersViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.GlobalDiscountsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.live.GoLiveSettingsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.fans.ui.viewmodel.GroupFansListViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.settingsmessagesprices.ui.viewmodel.GroupSelectionViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.fans.GroupsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.hostcamjam.ui.fragment.HostCamJamViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.imagestore.ui.viewmodel.ImageStoreViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.incomehistory.ui.IncomeHistoryViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.incomestatistics.ui.IncomeStatisticsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.incomesummary.ui.IncomeSummaryViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.videocall.IncomingVideoCallViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.notificationsettings.InternalNotificationSettingsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.liverecordedvideos.ui.viewmodel.LiveRecordedVideosViewModel", value);
        // None of these names contains '$', so each key matches a top-level class; a nested view
        // model would need its binary name, with '$', because keys are compared with the class
        // name.
        builder.put("com.valvodor.loyalfanscreator.viewmodel.LoginViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.LogoutViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.main.MainMenuViewModel", value);
        // MainMenuViewModel comes before MainViewModel because, after "Main", 'M' sorts below 'V'.
        builder.put("com.valvodor.loyalfanscreator.viewmodel.main.MainViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.massmessagemembers.ui.fragment.MassMessageMembersViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.massmessage.MassMessagesViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudFileDetailsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudFoldersViewModel", value);
        // MediaCloudViewModel ends the three mediacloud entries; MediaViewModel two lines down is
        // a different class, in conversationmedia.ui.fragment.
        builder.put("com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.MediaGalleryViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.conversationmedia.ui.fragment.MediaViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.messagesautomations.ui.MessageAutomationsPreviewViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.messagesautomations.ui.MessageAutomationsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.messageprice.ui.MessagePriceViewModel", value);
        // This entry and the two after it begin with "Messages", so they sort after every
        // "Message" entry above, since 's' sorts above 'P', 'C' and 'A'.
        builder.put("com.valvodor.loyalfanscreator.fans.ui.viewmodel.MessagesPinGroupsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.settingsmessagesprices.ui.MessagesPricesViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.messagessettings.MessagesSettingsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewFanDiscountViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewGlobalDiscountDialogViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewGlobalDiscountViewModel", value);
        // NewTimelineViewModel sits among the discount view models only because of the sort order;
        // its package is timeline.ui.viewmodel.
        builder.put("com.valvodor.loyalfanscreator.timeline.ui.viewmodel.NewTimelineViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewVideoStoreDiscountViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.notificationsettings.ui.NotificationSettingsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.notifications.NotificationsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.postcomments.ui.components.comments.PostCommentsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.timeline.PostDetailsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.postlabels.ui.viewmodel.PostLabelsFiltersDialogViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.postlabels.ui.PostLabelsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.timeline.PostPollVotersViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.timeline.PostReactionsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.timeline.PostSalesViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.PrivateNotesViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.promotionalcampaigns.ui.viewmodel.PromotionalCampaignsViewModel", value);
        // ReactionsSheetViewModel and ReactionsViewModel come from different packages,
        // postcommonui and postreactions, and each needs its own entry.
        builder.put("com.valvodor.loyalfanscreator.postcommonui.components.reactions.ReactionsSheetViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.postreactions.ui.viewmodel.ReactionsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.mediarecord.ui.RecordAudioMediaViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.settings.ReferralsProgramViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.releaseforms.ui.fragment.ReleaseFormsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.postrevenue.ui.SalesViewModel", value);
        // These three scheduled-detail view models share viewmodel.calendar and are listed by
        // name, so each needs its own entry.
        builder.put("com.valvodor.loyalfanscreator.viewmodel.calendar.ScheduledEventsPerDayViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.calendar.ScheduledMessageDetailsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.calendar.ScheduledPostDetailsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.accountsettings.SecurityPasswordSettingsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.createstory.ui.SelectFromVideoStoreViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.messagecomposer.ui.dialog.SelectGeneratedCoverViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.storieshighlights.ui.SelectHighlightCoverViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.storieshighlights.ui.SelectStoriesForHighlightViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.imageseriedetails.details.ui.viewmodel.SerieDetailsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.setpostprivacy.ui.SetPostPrivacyViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.menuoptions.SettingsMenuOptionsViewModel", value);
        // These two names differ only in Init versus Input, so a one-letter slip in either string
        // leaves that class unmatched while the map still builds.
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.viewmodel.SettingsSecurityTwoFaInitViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.viewmodel.SettingsSecurityTwoFaInputViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.promotionalcampaigns.ui.viewmodel.StartPromotionalCampaignViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.storiesgallery.ui.StoriesGalleryViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.storiesgallery.ui.StoryItemViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.storiesgallery.ui.StoryViewersViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.streamsettings.StreamSettingsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.releaseforms.ui.fragment.TagsAndReleaseFormsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.termsandconditions.ui.TermsAndConditionsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineCommentsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineCreateCampaignViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineGalleryViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineShowCampaignsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.TwoFaOptionActionsViewModel", value);
        // UserBlockDialogViewModel here and BlockUserDialogViewModel near the top are separate
        // classes in separate packages, each keyed by its own full name.
        builder.put("com.valvodor.loyalfanscreator.fans.ui.viewmodel.UserBlockDialogViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.generalsettings.UserGeneralSettingsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.userreport.ui.viewmodel.UserReportViewModel", value);
        // UserSettingsViewModel in usersettings.ui and UserGeneralSettingsViewModel two lines up
        // are distinct keys that resolve to different classes.
        builder.put("com.valvodor.loyalfanscreator.usersettings.ui.UserSettingsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.fans.UserStatisticsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.fans.ui.viewmodel.UserSubscriptionDiscountOfferViewModel", value);
        // UsersCustomGroupsViewModel follows UserSubscriptionDiscountOfferViewModel because, after
        // "User", 's' (0x73) sorts above 'S' (0x53).
        builder.put("com.valvodor.loyalfanscreator.fans.ui.viewmodel.UsersCustomGroupsViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.videocall.VideoCallViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.videoplayer.ui.viewmodel.VideoPlayerViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.general.VideoStoreSettingsViewModel", value);
        // VideoStoreViewModel in videostore.viewmodel is a different class from
        // VideoStoreSettingsViewModel in the line above.
        builder.put("com.valvodor.loyalfanscreator.videostore.viewmodel.VideoStoreViewModel", value);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety.WatermarkViewModel", value);

        // buildOrThrow throws IllegalArgumentException if any name was put twice, so a pasted
        // duplicate fails on the first call instead of silently keeping one value; the expected
        // size given to the builder only presizes it and does not affect the contents.
        ImmutableMap<String, Boolean> map = builder.buildOrThrow();
        // Each call returns a new map, keyed by class through the names; no instance is shared
        // between callers.
        return LazyClassKeyMap.of(map);
    }
}
