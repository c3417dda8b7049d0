/*
 * Builds view models on demand for a ViewModelProvider. Each create call builds a fresh component
 * from the two components held in the helper, a DispatchAdapter and a value derived from the
 * creation extras, then maps fully qualified class names to that component's provider fields. The
 * requested class is then served either by this name map or by a static class-keyed map of
 * assisted factories. A creation callback from the extras is required exactly when an assisted
 * factory exists. Inconsistent combinations are reported and give null, and a successful result
 * gets a closeable attached so the per-call holder is released with it.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.io.Closeable;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

/**
 * Keeps only the final helper reference; everything built in create is local to one call, so
 * repeated requests each get their own component and their own name map.
 */
public final class HiltViewModelFactory2 implements ViewModelProvider.Factory {
    /**
     * Supplies the two parent components to every new component; its primary and secondary values
     * are cast to AppComponent and ParentComponent on each create call, so a value of another type
     * fails there with a ClassCastException, not at construction.
     */
    public final AppPrefsCameraHelper viewModelComponent;

    /**
     * Stores the helper as given; nothing is checked or cast until create runs.
     */
    public HiltViewModelFactory2(AppPrefsCameraHelper appPrefsCameraHelper) {
        this.viewModelComponent = appPrefsCameraHelper;
    }

    /**
     * Receives the requested class and the provider's extras, and returns the new instance, or
     * null after reporting when the class's bindings and the extras disagree; extras must be
     * non-null because it is read both when building the component and when looking up the
     * callback.
     */
    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls, CreationExtras extras) {
        // A new holder per call whose release is tied to the returned view model at the end; on
        // any early null return it is never registered.
        CloseableHolder closeableHolder = new CloseableHolder();
        // Gathers the component's inputs: the helper's two parent components after their casts, a
        // DispatchAdapter built with a fixed argument, and what SavedStateFactory.fromExtras
        // derives from this call's extras.
        ServiceProvider serviceProvider = new ServiceProvider((AppComponent) this.viewModelComponent.primary, (ParentComponent) this.viewModelComponent.secondary, new DispatchAdapter(25), SavedStateFactory.fromExtras(extras));
        // The built object is cast back to ServiceProvider so its provider fields can be read
        // below; a result of any other type fails here with a ClassCastException.
        ServiceProvider viewModelComponent = (ServiceProvider) ComponentFactory.build(ViewModelComponent.class, serviceProvider);
        // The literal 133 equals the number of put calls that follow, one per registration line;
        // the check rejects a negative size before the buffer is created with it, so adding or
        // removing an entry means changing this number and the constructor argument on the next
        // line together.
        ArgumentChecks.checkNonNegative(133, "expectedSize");
        // Accumulates name-to-provider pairs; nothing can be looked up until build is called after
        // the last put.
        PacketBuffer selectionState = new PacketBuffer(133);
        // Each key is a fully qualified class name and each value the matching provider field of
        // the new component; the lookup below uses cls.getName(), so a key must match that string
        // exactly, package included.
        selectionState.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety.AccountPrivacyViewModel", viewModelComponent.accountPrivacyViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.accountsettings.AccountSettingsViewModel", viewModelComponent.accountSettingsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.settingsmessagesprices.ui.viewmodel.AddMessagePriceRuleViewModel", viewModelComponent.addMessagePriceRuleViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.releaseforms.ui.fragment.AddReleaseFormViewModel", viewModelComponent.addReleaseFormViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.poststories.ui.AddToStoryDialogViewModel", viewModelComponent.addToStoryDialogViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.audiostoredetails.viewmodel.AudioDetailsComposeViewModel", viewModelComponent.audioDetailsComposeViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.audiostore.viewmodel.AudioStoreComposeViewModel", viewModelComponent.audioStoreComposeViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.audiostoresettings.AudioStoreSettingsViewModel", viewModelComponent.audioStoreSettingsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.messagesautomations.ui.dialog.AutomatedMessageFieldSelectionViewModel", viewModelComponent.automatedMessageFieldSelectionViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.blockuser.ui.BlockUserDialogViewModel", viewModelComponent.blockUserDialogViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety.BlockedRegionsViewModel", viewModelComponent.blockedRegionsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.imagebundledetails.details.ui.viewmodel.BundleDetailsViewModel", viewModelComponent.bundleDetailsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.imagebundledetails.preview.ui.viewmodel.BundlePreviewViewModel", viewModelComponent.bundlePreviewViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.calendar.ui.CalendarViewModel", viewModelComponent.calendarViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.camjamdurationselect.ui.CamJamDurationSelectViewModel", viewModelComponent.camJamDurationSelectViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.conversationsettings.ui.dialog.ChangeThemeDialogViewModel", viewModelComponent.changeThemeDialogViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.ConversationDetailsViewModel", viewModelComponent.conversationDetailsViewModel);
        // Shares its simple name with the key on the next line but lives in another package, so
        // the two are distinct keys with distinct providers: this one uses the
        // conversationMediaFragmentViewModel field, the next one the conversationMediaViewModel
        // field.
        selectionState.put("com.valvodor.loyalfanscreator.conversationmedia.ui.fragment.ConversationMediaViewModel", viewModelComponent.conversationMediaFragmentViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.ConversationMediaViewModel", viewModelComponent.conversationMediaViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.conversationsettings.ui.ConversationMenuViewModel", viewModelComponent.conversationMenuViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.conversation.ConversationsViewModel", viewModelComponent.conversationsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.createimagestore.bundle.ui.viewmodel.CreateBundleViewModel", viewModelComponent.createBundleViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.createimagestore.episode.ui.viewmodel.CreateEpisodeViewModel", viewModelComponent.createEpisodeViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2", viewModelComponent.createPostViewModelV2);
        selectionState.put("com.valvodor.loyalfanscreator.createimagestore.series.ui.viewmodel.CreateSeriesViewModel", viewModelComponent.createSeriesViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.createstory.ui.CreateStoryViewModel", viewModelComponent.createStoryViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.imagecrop.ui.fragment.CropProfileImageViewModel", viewModelComponent.cropProfileImageViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.DiscountsSummaryViewModel", viewModelComponent.discountsSummaryViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.displaysettings.DisplaySettingsViewModel", viewModelComponent.displaySettingsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.messagecomposer.ui.dialog.EditAudioMediaViewModel", viewModelComponent.editAudioMediaViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.EditDiscountsSummaryViewModel", viewModelComponent.editDiscountsSummaryViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.storieshighlights.ui.EditHighlightViewModel", viewModelComponent.editHighlightViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.editprofile.ui.fragment.EditProfileViewModel", viewModelComponent.editProfileViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.messagecomposer.ui.dialog.EditVideoMediaViewModel", viewModelComponent.editVideoMediaViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.notificationsettings.EmailNotificationSettingsViewModel", viewModelComponent.emailNotificationSettingsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.emojilib.ui.EmojiViewModel", viewModelComponent.emojiViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.imageepisodedetails.content.ui.viewmodel.EpisodeContentViewModel", viewModelComponent.episodeContentViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.imageepisodedetails.images.ui.viewmodel.EpisodeImagesViewModel", viewModelComponent.episodeImagesViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.FanDiscountsViewModel", viewModelComponent.fanDiscountsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.fans.ui.viewmodel.FansViewModel", viewModelComponent.fansViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.fans.FollowersViewModel", viewModelComponent.followersViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.GlobalDiscountsViewModel", viewModelComponent.globalDiscountsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.live.GoLiveSettingsViewModel", viewModelComponent.goLiveSettingsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel", viewModelComponent.goLiveViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.fans.ui.viewmodel.GroupFansListViewModel", viewModelComponent.groupFansListViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.settingsmessagesprices.ui.viewmodel.GroupSelectionViewModel", viewModelComponent.groupSelectionViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.fans.GroupsViewModel", viewModelComponent.groupsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.hostcamjam.ui.fragment.HostCamJamViewModel", viewModelComponent.hostCamJamViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.imagestore.ui.viewmodel.ImageStoreViewModel", viewModelComponent.imageStoreViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.incomehistory.ui.IncomeHistoryViewModel", viewModelComponent.incomeHistoryViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.incomestatistics.ui.IncomeStatisticsViewModel", viewModelComponent.incomeStatisticsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.incomesummary.ui.IncomeSummaryViewModel", viewModelComponent.incomeSummaryViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.videocall.IncomingVideoCallViewModel", viewModelComponent.incomingVideoCallViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.notificationsettings.InternalNotificationSettingsViewModel", viewModelComponent.internalNotificationSettingsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.liverecordedvideos.ui.viewmodel.LiveRecordedVideosViewModel", viewModelComponent.liveRecordedVideosViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.LoginViewModel", viewModelComponent.loginViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.LogoutViewModel", viewModelComponent.logoutViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.main.MainMenuViewModel", viewModelComponent.mainMenuViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.main.MainViewModel", viewModelComponent.mainViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.massmessagemembers.ui.fragment.MassMessageMembersViewModel", viewModelComponent.massMessageMembersViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.massmessage.MassMessagesViewModel", viewModelComponent.massMessagesViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudFileDetailsViewModel", viewModelComponent.mediaCloudFileDetailsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudFoldersViewModel", viewModelComponent.mediaCloudFoldersViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudViewModel", viewModelComponent.mediaCloudViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.MediaGalleryViewModel", viewModelComponent.mediaGalleryViewModel);
        // The pairing is set only by what each line writes, and field names need not mirror the
        // key: MediaViewModel is served by the mediaFragmentViewModel field.
        selectionState.put("com.valvodor.loyalfanscreator.conversationmedia.ui.fragment.MediaViewModel", viewModelComponent.mediaFragmentViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.messagesautomations.ui.MessageAutomationsPreviewViewModel", viewModelComponent.messageAutomationsPreviewViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.messagesautomations.ui.MessageAutomationsViewModel", viewModelComponent.messageAutomationsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel", viewModelComponent.messageComposerViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.messageprice.ui.MessagePriceViewModel", viewModelComponent.messagePriceViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.fans.ui.viewmodel.MessagesPinGroupsViewModel", viewModelComponent.messagesPinGroupsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.settingsmessagesprices.ui.MessagesPricesViewModel", viewModelComponent.messagesPricesViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.messagessettings.MessagesSettingsViewModel", viewModelComponent.messagesSettingsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewFanDiscountViewModel", viewModelComponent.newFanDiscountViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewGlobalDiscountDialogViewModel", viewModelComponent.newGlobalDiscountDialogViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewGlobalDiscountViewModel", viewModelComponent.newGlobalDiscountViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.timeline.ui.viewmodel.NewTimelineViewModel", viewModelComponent.newTimelineViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewVideoStoreDiscountViewModel", viewModelComponent.newVideoStoreDiscountViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.notificationsettings.ui.NotificationSettingsViewModel", viewModelComponent.notificationSettingsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.notifications.NotificationsViewModel", viewModelComponent.notificationsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.postcomments.ui.components.comments.PostCommentsViewModel", viewModelComponent.postCommentsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.timeline.PostDetailsViewModel", viewModelComponent.postDetailsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.postlabels.ui.viewmodel.PostLabelsFiltersDialogViewModel", viewModelComponent.postLabelsFiltersDialogViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.postlabels.ui.PostLabelsViewModel", viewModelComponent.postLabelsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.timeline.PostPollVotersViewModel", viewModelComponent.postPollVotersViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.timeline.PostReactionsViewModel", viewModelComponent.postReactionsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.timeline.PostSalesViewModel", viewModelComponent.postSalesViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.PrivateNotesViewModel", viewModelComponent.privateNotesViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.promotionalcampaigns.ui.viewmodel.PromotionalCampaignsViewModel", viewModelComponent.promotionalCampaignsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.postcommonui.components.reactions.ReactionsSheetViewModel", viewModelComponent.reactionsSheetViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.postreactions.ui.viewmodel.ReactionsViewModel", viewModelComponent.reactionsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.mediarecord.ui.RecordAudioMediaViewModel", viewModelComponent.recordAudioMediaViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.settings.ReferralsProgramViewModel", viewModelComponent.referralsProgramViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.releaseforms.ui.fragment.ReleaseFormsViewModel", viewModelComponent.releaseFormsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.postrevenue.ui.SalesViewModel", viewModelComponent.salesViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.calendar.ScheduledEventsPerDayViewModel", viewModelComponent.scheduledEventsPerDayViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.calendar.ScheduledMessageDetailsViewModel", viewModelComponent.scheduledMessageDetailsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.calendar.ScheduledPostDetailsViewModel", viewModelComponent.scheduledPostDetailsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.accountsettings.SecurityPasswordSettingsViewModel", viewModelComponent.securityPasswordSettingsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.createstory.ui.SelectFromVideoStoreViewModel", viewModelComponent.selectFromVideoStoreViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.messagecomposer.ui.dialog.SelectGeneratedCoverViewModel", viewModelComponent.selectGeneratedCoverViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.storieshighlights.ui.SelectHighlightCoverViewModel", viewModelComponent.selectHighlightCoverViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.storieshighlights.ui.SelectStoriesForHighlightViewModel", viewModelComponent.selectStoriesForHighlightViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.imageseriedetails.details.ui.viewmodel.SerieDetailsViewModel", viewModelComponent.serieDetailsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.setpostprivacy.ui.SetPostPrivacyViewModel", viewModelComponent.setPostPrivacyViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.menuoptions.SettingsMenuOptionsViewModel", viewModelComponent.settingsMenuOptionsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.viewmodel.SettingsSecurityTwoFaInitViewModel", viewModelComponent.settingsSecurityTwoFaInitViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.viewmodel.SettingsSecurityTwoFaInputViewModel", viewModelComponent.settingsSecurityTwoFaInputViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.promotionalcampaigns.ui.viewmodel.StartPromotionalCampaignViewModel", viewModelComponent.startPromotionalCampaignViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.storiesgallery.ui.StoriesGalleryViewModel", viewModelComponent.storiesGalleryViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.storiesgallery.ui.StoryItemViewModel", viewModelComponent.storyItemViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.storiesgallery.ui.StoryViewersViewModel", viewModelComponent.storyViewersViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.streamsettings.StreamSettingsViewModel", viewModelComponent.streamSettingsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.releaseforms.ui.fragment.TagsAndReleaseFormsViewModel", viewModelComponent.tagsAndReleaseFormsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.termsandconditions.ui.TermsAndConditionsViewModel", viewModelComponent.termsAndConditionsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineCommentsViewModel", viewModelComponent.timelineCommentsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineCreateCampaignViewModel", viewModelComponent.timelineCreateCampaignViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineGalleryViewModel", viewModelComponent.timelineGalleryViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineShowCampaignsViewModel", viewModelComponent.timelineShowCampaignsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineViewModel", viewModelComponent.timelineViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.TwoFaOptionActionsViewModel", viewModelComponent.twoFaOptionActionsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.fans.ui.viewmodel.UserBlockDialogViewModel", viewModelComponent.userBlockDialogViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.generalsettings.UserGeneralSettingsViewModel", viewModelComponent.userGeneralSettingsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.userreport.ui.viewmodel.UserReportViewModel", viewModelComponent.userReportViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.usersettings.ui.UserSettingsViewModel", viewModelComponent.userSettingsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.fans.UserStatisticsViewModel", viewModelComponent.userStatisticsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.fans.ui.viewmodel.UserSubscriptionDiscountOfferViewModel", viewModelComponent.userSubscriptionDiscountOfferViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.fans.ui.viewmodel.UsersCustomGroupsViewModel", viewModelComponent.usersCustomGroupsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.viewmodel.videocall.VideoCallViewModel", viewModelComponent.videoCallViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.videoplayer.ui.viewmodel.VideoPlayerViewModel", viewModelComponent.videoPlayerViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.general.VideoStoreSettingsViewModel", viewModelComponent.videoStoreSettingsViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.videostore.viewmodel.VideoStoreViewModel", viewModelComponent.videoStoreViewModel);
        selectionState.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety.WatermarkViewModel", viewModelComponent.watermarkViewModel);
        // Seals the pairs and fetches by the requested class's name; a class absent from the list
        // gives null here, which is not an error by itself because an assisted factory may still
        // serve it.
        Provider provider = (Provider) selectionState.build().get(cls.getName());
        // The optional creation callback stored in the extras under
        // CompositeViewModelFactory.ARG_FACTORY; it is null when the caller supplied none.
        Function1 function1 = extras.get(CompositeViewModelFactory.ARG_FACTORY);
        ComponentFactory.build(ViewModelComponent.class, serviceProvider);
        // Assisted factories are looked up by the Class object itself rather than its name, in a
        // static map shared by every call; a non-null entry means the class can be built only
        // through the callback.
        Object obj = AssistedViewModelMap.assistedFactories.get(cls);
        ViewModel viewModel;
        // Two paths succeed: no assisted factory, no callback and a provider found builds through
        // the provider; an assisted factory, a callback and no provider builds through the
        // callback. Each of the other four combinations is reported and returns null.
        if (obj == null) {
            // A callback without an assisted factory has nothing to receive, so it is treated as a
            // misconfiguration even when a provider exists; this test runs before the provider
            // test.
            if (function1 != null) {
                // Each message is put together by StringUtils.describe from a prefix builder, the
                // class and a suffix, so the report names the exact class that failed.
                ErrorReporter.report(StringUtils.describe(cls, new StringBuilder("Found creation callback but class "), " does not have an assisted factory specified in @HiltViewModel."));
                return null;
            }
            // With neither a callback nor an assisted factory, the name map is the only source
            // left.
            if (provider == null) {
                ErrorReporter.report(StringUtils.describe(cls, new StringBuilder("Expected the @HiltViewModel-annotated class "), " to be available in the multi-binding of @HiltViewModelMap but none was found."));
                return null;
            }
            // Whatever the provider returns is cast to ViewModel; for example, asking for the
            // LoginViewModel class with no callback in the extras and no assisted entry reaches
            // this line with the loginViewModel provider.
            viewModel = (ViewModel) provider.get();
        } else {
            // A class found in both maps is rejected through reportConflict rather than report,
            // and this test comes before the callback test, so it applies whether or not a
            // callback was given.
            if (provider != null) {
                ErrorReporter.reportConflict(StringUtils.describe(cls, new StringBuilder("Found the @HiltViewModel-annotated class "), " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."));
                return null;
            }
            // An assisted class cannot be built without the callback, since the callback is the
            // only code here that applies the factory.
            if (function1 == null) {
                ErrorReporter.report(StringUtils.describe(cls, new StringBuilder("Found @HiltViewModel-annotated class "), " using @AssistedInject but no creation callback was provided in CreationExtras."));
                return null;
            }
            // The callback receives the assisted factory and returns the instance. The cast throws
            // if it returns anything that is not a ViewModel.
            viewModel = (ViewModel) function1.invoke(obj);
        }
        // Release the holder together with the view model: at once if it is already cleared, else when it gets cleared.
        Closeable closeable = closeableHolder::release;
        // Reached only on the two success paths, so the holder from the start of the call is
        // registered exactly when an instance is returned.
        viewModel.addCloseable(closeable);
        return viewModel;
    }
}
