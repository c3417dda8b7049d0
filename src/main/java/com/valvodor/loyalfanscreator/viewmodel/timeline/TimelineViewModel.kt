/*
 * Keeps the creator's timeline screen as one ordered list of DisplayablePost rows in
 * feedItemsLiveData: fixed header rows (create post, stories, content filter, labels, bundles,
 * promos, loading) followed by timeline posts, and every change builds a new list and assigns it
 * whole. loadFeed zips eight requests into one result, and each request falls back to an empty or
 * null object on error, so a single failing source does not stop the zip. restoreState subscribes
 * to many event streams (session, offline posts table, stories, label settings, live and
 * notification events), each handed to a numbered TimelineUpdater or TimelineValueCallback.
 * Reaction, comment, label and pin edits rewrite matching rows locally, while server actions
 * either send and forget or refresh the feed once they succeed. Changing the tab or search on
 * viewState reloads the feed through contentLoader, and the three event-bus listeners are
 * registered in onFirstLoad and unregistered in onStart under the same keys.
 */
package com.valvodor.loyalfanscreator.viewmodel.timeline

import android.content.SharedPreferences
import android.os.Bundle
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.data.database.LFDatabase_Impl
import com.valvodor.loyalfanscreator.model.body.timeline.CreateSubscriptionBundleBody
import com.valvodor.loyalfanscreator.model.body.timeline.GetAllCampaignsBody
import com.valvodor.loyalfanscreator.model.view.fans.SubscriberDirectionFilter
import com.valvodor.loyalfanscreator.model.view.fans.SubscriberSortFilter
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePost
import com.valvodor.loyalfanscreator.postlib.model.body.AddReactionBody
import com.valvodor.loyalfanscreator.postlib.model.labels.PostCellLabelModel
import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel
import com.valvodor.loyalfanscreator.postlib.model.withChangeReaction
import com.valvodor.loyalfanscreator.postlib.model.withChangeReactionOnPhoto
import com.valvodor.loyalfanscreator.postlib.model.withDeleteComment
import com.valvodor.loyalfanscreator.postlib.model.withDeleteCommentOnPhoto
import com.valvodor.loyalfanscreator.postlib.model.withDeleteReaction
import com.valvodor.loyalfanscreator.postlib.model.withDeleteReactionOnPhoto
import com.valvodor.loyalfanscreator.postlib.model.withNewComment
import com.valvodor.loyalfanscreator.postlib.model.withNewCommentOnPhoto
import com.valvodor.loyalfanscreator.postlib.model.withNewReaction
import com.valvodor.loyalfanscreator.postlib.model.withNewReactionOnPhoto
import com.valvodor.loyalfanscreator.storieslib.model.HighlightsList
import com.valvodor.loyalfanscreator.storieslib.model.LoadHighlightsBody
import com.valvodor.loyalfanscreator.storieslib.model.LoadStoriesBody
import com.valvodor.loyalfanscreator.storieslib.model.StoryItemModel
import com.valvodor.loyalfanscreator.storieslib.model.StoryResponse
import com.valvodor.loyalfanscreator.storieslib.model.StoryViewersItemModel
import com.valvodor.loyalfanscreator.usersettingslib.response.Bundles
import com.valvodor.loyalfanscreator.usersettingslib.response.SubscriptionCampaign
import com.google.gson.Gson
import unnamed.AndroidResourceHelper
import io.reactivex.rxjava3.core.Single
import unnamed.AppNavigator
import unnamed.AppPrefsCameraHelper
import unnamed.AudioDetailsParams
import unnamed.AudioPurchaseManager
import unnamed.AudioStoreFetcher
import unnamed.BooleanStateSubject
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.CampaignStore
import unnamed.CampaignPageMeta2
import unnamed.CampaignsResult
import unnamed.ChartRepository
import unnamed.ContentListParams
import unnamed.ContentTab
import unnamed.CreateNewStoryItem
import unnamed.DatabaseFlows
import unnamed.EventBusRegistry
import unnamed.ResourceUtils
import unnamed.FlowSource
import io.reactivex.rxjava3.core.Flowable
import unnamed.HighlightListItem
import unnamed.HighlightRepositoryHolder
import unnamed.LabelFilterCallback
import unnamed.LabelFlows
import unnamed.ListItem
import unnamed.ListUserCampaignModel
import unnamed.LiveSource
import unnamed.LongSetBuilder
import unnamed.MultiComparator
import unnamed.MultiTypeHelper
import unnamed.observeOnMainThreadSingle
import unnamed.ObservableValue
import androidx.lifecycle.Observer
import unnamed.HighlightItemBase
import unnamed.PostService
import com.valvodor.loyalfanscreator.postlib.model.body.DeletePostBody
import com.valvodor.loyalfanscreator.model.body.timeline.DeleteSubscriptionBundleBody
import com.valvodor.loyalfanscreator.model.body.timeline.StopSubscriptionCampaignBody
import com.valvodor.loyalfanscreator.postlib.model.body.PinPostBody
import com.valvodor.loyalfanscreator.postlib.model.body.VotePostPollBody
import com.valvodor.loyalfanscreator.storieslib.model.DeleteHighlightBody
import unnamed.OfflinePostMapper
import unnamed.OfflinePostsStore
import unnamed.PipelineHolder
import unnamed.PostEventHandler
import unnamed.PostDeleted
import unnamed.PostPinnedChanged
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.model.view.post.CreatePostEvent
import com.valvodor.loyalfanscreator.createstorylib.model.CreateStoryEvent
import unnamed.ResultWrapper
import unnamed.PostLikeRepository
import unnamed.PostTaskHandler
import unnamed.PreferencesStore2
import unnamed.PromoResources
import unnamed.DbQueryTask
import unnamed.ResourceHub
import unnamed.ResponseMapper2
import unnamed.ResponseMapper4
import unnamed.ResponseMapper5
import unnamed.ResultsZipper
import unnamed.SharedStateHolder
import androidx.room.RoomSQLiteQuery
import unnamed.UploadProgressTracker
import unnamed.StoriesRepository
import unnamed.StoryItem2
import unnamed.SubscriptionCampaignMapper
import unnamed.TimeLineResult
import unnamed.TimelineArgs
import unnamed.TimelineUpdater
import unnamed.TimelineMediaViewModeUiState
import unnamed.TimelineValueCallback
import unnamed.TypedHolder
import unnamed.VideoStoreApi2

/**
 * Several collaborators share a type and differ only in where they are used: bundlesRepository and
 * campaignRepository both call getUserProfile but map the response differently, and
 * bundlesRepositoryAlt handles bundle creation and deletion. A cast inside the class (for example
 * to UploadProgressTracker, CampaignStore or PostService) throws ClassCastException when the
 * injected object is of another type.
 */
class TimelineViewModel(
    val feedRepository: ResourceHub,
    val bundlesRepository: VideoStoreApi2,
    val campaignRepository: VideoStoreApi2,
    val priceRepository: ChartRepository,
    val highlightsRepository: ChartRepository,
    val promoRepository: PostLikeRepository,
    val announcementRepository: PostLikeRepository,
    val offlinePostDao: PostTaskHandler,
    val accountSource: PostTaskHandler,
    val sessionSource: LongSetBuilder,
    val notificationSource: PipelineHolder,
    val maintenanceSource: TypedHolder,
    val reactionRepository: AudioStoreFetcher,
    val labelRepository: PostLikeRepository,
    val storiesSource: AudioDetailsParams,
    val storyViewSource: FlowSource,
    val highlightSource: AudioDetailsParams,
    val subscriptionSource: ChartRepository,
    val bundleSource: PostTaskHandler,
    val bundlesRepositoryAlt: VideoStoreApi2,
    val campaignSource: ChartRepository,
    var settingsSource: AppPrefsCameraHelper?,
    val sessionPrefs: AppPrefsCameraHelper,
    val eventBus: EventBusRegistry,
    val notificationsRepository: AudioPurchaseManager,
    val resourcesProvider: AndroidResourceHelper,
    val promoResources: PromoResources,
    val storiesRepository: HighlightRepositoryHolder,
    val userRepository: AppNavigator,
    val settingsRepository: LabelFlows,
    val highlightsRepositoryMain: StoriesRepository,
    val resourcesProviderAlt: AndroidResourceHelper,
    val storiesRepositoryAlt: HighlightRepositoryHolder,
    val cameraJamSource: SharedStateHolder,
    val liveSource: LiveSource,
    val viewStateStore: PreferencesStore2,
    gson: Gson
) : BaseLFViewModel() {
    /** Whether the feed's "Start campaign" opens the campaign form as a private one (its private checkbox held on). */
    var isPrivatePromo = false

    // Starts with three rows: the create-post row, the stories row and a loading row.
    // twitterAvailable is true only when the authorized flag is set and Twitter profile settings
    // are also stored; a missing flag counts as false.
    val feedItemsLiveData =
        ObservableValue<List<DisplayablePost>>(
            mutableListOf(
                DisplayablePost.getCreateNewPostItem(
                    twitterAvailable = sessionPrefs.primary.getBoolean(".isTwitterAuthorized.key", false) && sessionPrefs.getTwitterProfileSettings() != null,
                    userPhotoUrl = sessionPrefs.getProfilePhotoUrl(),
                    userName = sessionPrefs.getLoggedInUserName()
                ),
                DisplayablePost.getStoriesItem().apply {
                    // With StoryResponse.EMPTY, buildHeaderItems puts the create-story item first.
                    // A missing profile photo URL is passed as an empty string.
                    storiesListItems = buildHeaderItems(StoryResponse.EMPTY, sessionPrefs.getProfilePhotoUrl() ?: "")
                },
                DisplayablePost.getLoadingFeedItem()
            )
        )
    // Both names refer to the same ObservableValue, so a value written through either one is seen
    // by observers of both.
    val feedItems = feedItemsLiveData

    // success and successEvents are one subject under two names; the two counters below follow the
    // same pattern.
    val success = BooleanStateSubject()
    val successEvents = success
    val loadingCounter = ObservableValue<ResultWrapper<CreatePostEvent>>(0)
    val loadingCount = loadingCounter
    val errorCounter = ObservableValue<ResultWrapper<CreateStoryEvent>>(0)
    val errorCount = errorCounter
    // Reset to 1 by loadFeed and by loadHighlights. loadHighlightsPage takes its page as an
    // argument and leaves this field alone.
    var currentPage = 1
    var emptyArray: Array<Int?> = arrayOf()
    // loadFeed declares a local of the same name, which hides this field inside that method.
    var subscriptionPrice: Double = 0.0
    // The pull-to-refresh spinner: on while a reload runs, off when its rows arrive (ResultsZipper).
    val isRefreshing = ObservableValue(false)
    var pendingPostId: String? = null

    // Label currently used to filter the feed.
    var selectedLabelId: Int? = null

    // Registered under "notifications_post_poll_vote" in onFirstLoad; the tip and post handlers
    // below go with "notifications_tip_on_object" and "notifications_post".
    val pollVoteListener =
        PostEventHandler(gson, this, 0)
    val tipListener =
        PostEventHandler(gson, this, 1)
    val postListener =
        PostEventHandler(gson, this, 2)

    // The screen starts on the posts tab. The second argument is read from the
    // "key.viewstate.videostore" preference and is true when the preference is unset.
    val viewState = ObservableValue(
        TimelineMediaViewModeUiState(
            ContentTab.POSTS,
            viewStateStore.preferences.getBoolean("key.viewstate.videostore", true)
        )
    )
    val viewStateData = viewState

    // Only loadFeed with withLoader = true disposes the request held here.
    var feedRequest: Disposable? = null

    // The content tab and search the screen picks (it posts them on viewState) load that content, with the
    // loader; the feed starts on the posts tab with no search.
    private var shownContent: Pair<ContentTab, String?> = ContentTab.POSTS to ""
    // Only a change of tab or search term reloads, so a state update that changes other fields,
    // such as grid mode alone, does not. isPhotosOrVideos is passed as loadFeed's grid flag, and
    // withLoader is true, so the running request is disposed and a loading row is shown.
    private val contentLoader = Observer<TimelineMediaViewModeUiState> { state ->
        val content = state.selectedTab to state.mediaSearchTerm
        if (content != shownContent) {
            shownContent = content
            loadFeed(state.selectedTab, state.mediaSearchTerm, state.isPhotosOrVideos == true, true)
        }
    }

    // observeForever has no lifecycle owner, so the observer stays attached until onCleared
    // removes it.
    init {
        viewState.observeForever(contentLoader)
    }

    // Detaches the forever-observer before base cleanup; without this step, viewState would keep a
    // reference to this view model through contentLoader.
    override fun onCleared() {
        viewState.removeObserver(contentLoader)
        super.onCleared()
    }

    // The highlights row's pages as the timeline screen observes them: each next page's items (TimelineUpdater 18)
    // and the page number it moved to.
    val highlightsSource = ObservableValue<List<HighlightItemBase>>(0)
    val pageSubject = ObservableValue<Int>(0)

    // The post the edit (or, when scheduled, repost) screen opens with.
    val postToEdit = ObservableValue<PostModel?>(0)

    // Drops the three listeners under the same keys that onFirstLoad registers them with, so each
    // listener is registered under a single key at a time.
    override fun onStart() {
        eventBus.unregister("notifications_post_poll_vote", pollVoteListener)
        eventBus.unregister("notifications_tip_on_object", tipListener)
        eventBus.unregister("notifications_post", postListener)
    }

    // Reloads the feed only on a fresh start (no saved bundle); with saved state the current list
    // stays as it is. The stream subscriptions below are made in either case.
    override fun restoreState(instanceStateStore: Bundle?) {

        if (instanceStateStore == null) {
            reloadFeed(this)
        }

        // sessionSource.source must be an UploadProgressTracker, and its eventSubject is passed to
        // toFlow as both arguments.
        val sessionFlow = (sessionSource.source as UploadProgressTracker).eventSubject
        collectFlow(ResourceUtils.toFlow(sessionFlow, sessionFlow), TimelineUpdater(this, 0))

        // The notification pipeline is collected directly, without a toFlow wrapper.
        collectFlow(notificationSource.pipeline, TimelineUpdater(this, 2))

        // The DAO comes from the OfflinePostsStore behind offlinePostDao, and its database must be
        // an LFDatabase_Impl for the cast to succeed.
        val offlinePosts = (offlinePostDao.target as OfflinePostsStore).dao
        // The query has no bind arguments, so acquire is given a count of 0.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM OfflinePostInProgress", 0)
        // The table-name array lists OfflinePostInProgress, the same table the query reads from.
        val offlinePostsFlow = DatabaseFlows.createFlowable(
            offlinePosts.database as LFDatabase_Impl,
            arrayOf("OfflinePostInProgress"),
            DbQueryTask(2, offlinePosts, query)
        )
        val bufferSize = Flowable.bufferSize()
        // RxJava's flatMap(mapper, delayErrors, maxConcurrency, bufferSize): each emitted row list
        // goes through OfflinePostMapper. An error is not delayed, and both concurrency and
        // prefetch use Flowable.bufferSize(). The same flowable is collected again just below for
        // retry scheduling; in that lambda, this is the emitted list, and an empty table schedules
        // nothing.
        collectFlow(offlinePostsFlow.flatMap({ OfflinePostMapper.INSTANCE.apply(it) as Flowable<Any> }, false, bufferSize, bufferSize).toObservable(), TimelineUpdater(this, 4))
        // Stored offline posts are sent by UploadOfflinePostsWorker once the network is back: the
        // WorkManager scheduler the DI root hands the timeline beside the offline store enqueues it.
        collectFlow(offlinePostsFlow.toObservable()) { if ((this as List<*>).isNotEmpty()) (maintenanceSource.primary as PostTaskHandler).scheduleRetryPosting() }

        // Account progress comes from the progressSubject of the UploadProgressTracker behind
        // accountSource.
        val accountFlow = (accountSource.target as UploadProgressTracker).progressSubject
        collectFlow(ResourceUtils.toFlow(accountFlow, accountFlow), TimelineUpdater(this, 5))

        collectFlow(storyViewSource.createFlow(), TimelineUpdater(this, 6))

        collectFlow(storiesSource.createFlow(), TimelineUpdater(this, 14))

        // bundleSource.target must be a CampaignStore, and its updates stream is sent to updater
        // 7.
        val subscriptionsFlow = (bundleSource.target as CampaignStore).updates
        collectFlow(ResourceUtils.toFlow(subscriptionsFlow, subscriptionsFlow), TimelineUpdater(this, 7))

        collectFlow(highlightSource.createFlow(), TimelineUpdater(this, 8))

        // Only PostPinnedChanged events from the notifications subject pass this filter.
        val notificationsFlow = notificationsRepository.subject.ofType(PostPinnedChanged::class.java)
        collectFlow(ResourceUtils.toFlow(notificationsFlow, notificationsFlow), TimelineUpdater(this, 9))

        // Despite the variable name, this filter lets only PostDeleted events through.
        val notificationsPromosFlow = notificationsRepository.subject.ofType(PostDeleted::class.java)
        collectFlow(ResourceUtils.toFlow(notificationsPromosFlow, notificationsPromosFlow), TimelineUpdater(this, 10))

        collectFlow(notificationsRepository.getEventsFlow(), TimelineUpdater(this, 12))

        collectFlow(notificationsRepository.getEventChangesFlow(), TimelineUpdater(this, 11))

        // The next six subscriptions read the streams of settingsRepository (selections, updates,
        // label added, label removed, renamed, and its subject). Each goes to its own updater,
        // whatever the local variable is named.
        val featurePromotionsFlow = settingsRepository.selections
        collectFlow(ResourceUtils.toFlow(featurePromotionsFlow, featurePromotionsFlow), TimelineUpdater(this, 21))

        val generalSettingsFlow = settingsRepository.updates
        collectFlow(ResourceUtils.toFlow(generalSettingsFlow, generalSettingsFlow), TimelineUpdater(this, 24))

        val promotionsSettingFlow = settingsRepository.labelAddedEvents
        collectFlow(ResourceUtils.toFlow(promotionsSettingFlow, promotionsSettingFlow), TimelineUpdater(this, 25))

        val paymentGatewaysFlow = settingsRepository.labelRemovedEvents
        collectFlow(ResourceUtils.toFlow(paymentGatewaysFlow, paymentGatewaysFlow), TimelineUpdater(this, 26))

        val accountSettingsFlow = settingsRepository.renamedEvents
        collectFlow(ResourceUtils.toFlow(accountSettingsFlow, accountSettingsFlow), TimelineUpdater(this, 27))

        val userSettingsFlow = settingsRepository.subject
        collectFlow(ResourceUtils.toFlow(userSettingsFlow, userSettingsFlow), TimelineUpdater(this, 28))

        // Camera-jam state and live-stream events go to TimelineValueCallback rather than
        // TimelineUpdater.
        val cameraJamState = cameraJamSource.state
        collectFlow(ResourceUtils.toFlow(cameraJamState, cameraJamState), TimelineValueCallback(this, 1))

        val liveStreamEventFlow = liveSource.liveStreamEventFlow
        collectFlow(ResourceUtils.toFlow(liveStreamEventFlow, liveStreamEventFlow), TimelineValueCallback(this, 0))

        val uiLiveActionFlow = liveSource.uiLiveActionFlow
        collectFlow(ResourceUtils.toFlow(uiLiveActionFlow, uiLiveActionFlow), TimelineUpdater(this, 1))

        // Whole PostModel objects published on the notifications subject are routed to updater 3.
        val timelineFlow = notificationsRepository.subject.ofType(PostModel::class.java)
        collectFlow(ResourceUtils.toFlow(timelineFlow, timelineFlow), TimelineUpdater(this, 3))

    }

    override fun onFirstLoad() {
        eventBus.register("notifications_post_poll_vote", pollVoteListener)
        eventBus.register("notifications_tip_on_object", tipListener)
        eventBus.register("notifications_post", postListener)
    }

    // With withLoader, the shown list is trimmed at once: timeline posts, the labels row and
    // announcement rows are removed, the content-filter row gets the new tab and grid flag, and a
    // grid or list loading row is appended. For example, [createPost, stories, filter, labels,
    // postA, postB] becomes [createPost, stories, filter', loading]. In every case the label
    // filter is cleared, the page returns to 1, and eight requests are zipped, each with its own
    // fallback.
    fun loadFeed(tab: ContentTab, searchTerm: String?, isStoriesLoading: Boolean, withLoader: Boolean) {

        if (withLoader) {
            feedRequest?.dispose()
            val items = getFeedItems().filter {
                !it.isTimeline() && !it.isTimelineLabelsItem() && !it.isAnnouncementItem()
            }
            val updatedItems =
                items.map {
                    // Only the content-filter row is copied; every other kept row is passed
                    // through unchanged.
                    if (it.isTimelineContentFilterId()) it.copy(isGridViewMode = isStoriesLoading, selectedContentTab = tab) else it
                } + if (isStoriesLoading)
                DisplayablePost.getLoadingGridFeedItem()
            else
                DisplayablePost.getLoadingFeedItem()
            feedItemsLiveData.value = updatedItems
        }
        // Loading is switched on before any request starts; ResultsZipper receives the results
        // once all eight arrive.
        setLoading(true)
        selectedLabelId = null
        currentPage = 1

        // The same profile call also feeds subscriptionCampaign below; here only the bundles are
        // mapped out, and a failure gives Bundles.NULL_OBJECT.
        val bundles = bundlesRepository.api
            .getUserProfile()
            .map(ResponseMapper2.USER_BUNDLES)
            .onErrorReturnItem(Bundles.NULL_OBJECT)
        val subscriptionCampaign = campaignRepository.api
            .getUserProfile()
            .map(SubscriptionCampaignMapper.INSTANCE)
            .onErrorReturnItem(SubscriptionCampaign.NULL_OBJECT)
        // Default CampaignPageMeta2 paging is used, and an error gives CampaignsResult.EMPTY.
        val promos = subscriptionSource.fetchCampaigns(
            CampaignPageMeta2()
        ).onErrorReturnItem(CampaignsResult.EMPTY)
        // The feed request carries the selected tab, the search term and the grid flag, but no
        // label. A failure gives TimeLineResult.EMPTY, so the zip still completes.
        val feed = feedRepository.loadTimeline(
            ContentListParams(
                null,
                tab,
                searchTerm,
                isStoriesLoading
            )
        ).onErrorReturnItem(TimeLineResult.EMPTY)
        val storiesDataSource = storiesRepository.dataSource
        // Story groups are flattened and only the first story overall is kept. No stories, or an
        // error, gives StoryResponse.EMPTY.
        val stories = storiesDataSource.api.loadStories(LoadStoriesBody(storiesDataSource.session.getLoggedInUserUuid()))
            .map { it.storiesList.flatten() }
            .map { it.firstOrNull() ?: StoryResponse.EMPTY }
            .onErrorReturnItem(StoryResponse.EMPTY)
        val highlightsDataSource = highlightsRepositoryMain.dataSource
        // Sends the same body as loadHighlights, with 20 and page 1, so the first page arrives
        // together with the feed.
        val highlights = highlightsDataSource.api.loadHighlights(
            LoadHighlightsBody(highlightsDataSource.session.getLoggedInUserUuid(), 20, 1)
        ).map(MultiTypeHelper.HIGHLIGHTS_MAPPER)
            .onErrorReturnItem(HighlightsList.EMPTY)
        // The price is stored as a Float, and widening it to Double carries the float's rounding:
        // 9.99F becomes 9.989999771118164. An unset key gives 0.0.
        val subscriptionPrice =
            Single.just(sessionPrefs.primary.getFloat(".subscriptionPrice.key", 0F).toDouble())

        // Campaigns are requested in descending order, sorted by date, starting at page 1; a
        // failure gives ListUserCampaignModel.EMPTY.
        val userCampaigns = priceRepository.api.getAllCampaigns(GetAllCampaignsBody(SubscriberDirectionFilter.DESCENDING.value, 1, SubscriberSortFilter.BY_DATE.value))
            .map(ResponseMapper5.USER_CAMPAIGNS_MAPPER)
            .onErrorReturnItem(ListUserCampaignModel.EMPTY)

        // The grid flag and the tab go with the zipper, so the rows it builds match the request.
        val timelineArgs = TimelineArgs(this, isStoriesLoading, tab)
        // zipArray hands ResultsZipper the results in this argument order, so reordering the
        // sources changes which result sits at each index. It emits only when all eight succeed,
        // which the fallbacks above make possible.
        val request = Single.zipArray(
                ResultsZipper(timelineArgs, 3),
                bundles, subscriptionCampaign, promos, feed, stories, highlights, subscriptionPrice, userCampaigns
            ).observeOnMainThreadSingle()
        .subscribe({ }, ResponseMapper2.ERROR_LOG_THROWABLE)
        // Added to disposables so the request ends together with the view model's other
        // subscriptions.
        disposables.add(request)
        // Kept so the next loadFeed with withLoader = true can dispose this request before
        // starting another. reloadFeed passes withLoader = false, so it never disposes an earlier
        // request.
        feedRequest = request
    }

    // Builds and returns a new list without assigning it. A post carrying the label is rebuilt
    // without it, so labels [5, 7] with labelId 7 become [5]. If the label is the selected one in
    // a labels row, a fresh page is fetched and that row is not added to the result. If the label
    // is present but unselected, the labels row is rebuilt without that chip. All other rows pass
    // through unchanged.
    fun removeLabelFromPosts(
        labelId: Int,
        postsList: List<DisplayablePost>
    ): ArrayList<DisplayablePost> {
        val newPostList = ArrayList<DisplayablePost>()
        postsList.forEach iter@ { post ->
            val timeline = post.timeline
            // Posts with no labels, or a null list, skip straight to the labels-row checks.
            if (timeline != null && !timeline.labels.isNullOrEmpty()) {
                timeline.labels.forEach {
                    if (it.labelId == labelId) {
                        newPostList.add(
                            DisplayablePost(
                                id = post.id,
                                timeline = timeline.copy(
                                    labels = timeline.labels?.filter { label -> label.labelId != labelId }
                                ),
                                displayablePromo = post.displayablePromo,
                                displayableBundles = post.displayableBundles,
                                offlinePost = post.offlinePost,
                                maintenanceNotification = post.maintenanceNotification,
                                announcement = post.announcement,
                                twitterAvailable = post.twitterAvailable,
                                userProfilePhotoUrl = post.userProfilePhotoUrl,
                                isGridViewMode = viewState.value?.isPhotosOrVideos == true
                            )
                        )
                        // Exits after the first matching label, so each post is added once even if
                        // the id appears in its labels more than once.
                        return@iter
                    }
                }
            }
            // A selected label is being removed, so the feed is fetched again; the labels row
            // itself is left out of the returned list.
            if (post.isTimelineLabelsItem()) {
                post.timelineLabelsListItems!!.forEach {
                    if (it.labelId == labelId && it.selected) {
                        fetchFeedPage()
                        return@iter
                    }
                }
            }
            // The rebuilt labels row keeps only the id, the remaining chips and the grid flag.
            if (post.isTimelineLabelsItem()) {
                post.timelineLabelsListItems!!.forEach {
                    if (it.labelId == labelId && !it.selected) {
                        newPostList.add(
                            DisplayablePost(
                                id = post.id,
                                timelineLabelsListItems = post.timelineLabelsListItems!!.filter { item -> item.labelId != labelId },
                                isGridViewMode = viewState.value?.isPhotosOrVideos == true
                            )
                        )
                        return@iter
                    }
                }
            }
            // Rows that matched none of the cases above are kept as they are.
            newPostList.add(post)
        }
        return newPostList
    }

    // Reorders the feed after a pin change, where liked means pinned. Header and layout rows come
    // first in their current order. When pinning, the target post is copied with pinned = true and
    // placed before the other pinned posts, which are sorted, followed by the sorted unpinned
    // posts. When unpinning, the other pinned posts come first, then the target, now unpinned,
    // sorted among the unpinned ones. Rows outside these kinds and not timeline posts are not
    // carried over.
    fun rebuildFeed(postId: String?, liked: Boolean) {
        val array = mutableListOf<DisplayablePost>()
        val layoutLoadingPosts = mutableListOf<DisplayablePost>()

        getFeedItems().forEach { post ->
            if (
                post.isCreateNewPostItem()
                || post.isCreateNewCampaignItem()
                || post.isAddSubscriptionBundlesItem()
                || post.isPromoCampaignItem()
                || post.isBundleItem()
                || post.isLoadingItem()
                || post.isLoadingGridItem()
                || post.isAnnouncementItem()
                || post.isTimelineLabelsItem()
                || post.isStoriesItem()
                || post.isHighlightsItem()
                || post.isDisplayKeywordsInfoTipItem()
                || post.isMessageAutomationInfoTipItem()
                || post.isTimelineContentFilterId()
            ) {
                layoutLoadingPosts.add(post)
            }
        }

        // Layout rows keep their place ahead of every timeline post.
        array.addAll(layoutLoadingPosts)
        val state = viewState.value
        if (liked) {
            // If the id is not found, no copy is made and only the other posts are placed.
            val postToReOrder = getFeedItems().firstOrNull { it.id == postId }

            if (postToReOrder != null) {
                val pinnedTimelineItem = postToReOrder.timeline?.copy(pinned = true)

                array.add(
                    DisplayablePost(
                        id = postToReOrder.id,
                        timeline = pinnedTimelineItem,
                        displayablePromo = postToReOrder.displayablePromo,
                        displayableBundles = postToReOrder.displayableBundles,
                        offlinePost = postToReOrder.offlinePost,
                        maintenanceNotification = postToReOrder.maintenanceNotification,
                        announcement = postToReOrder.announcement,
                        twitterAvailable = postToReOrder.twitterAvailable,
                        userProfilePhotoUrl = postToReOrder.userProfilePhotoUrl,
                        isGridViewMode = state?.isPhotosOrVideos == true,
                        selectedContentTab = state?.selectedTab ?: ContentTab.POSTS
                    )
                )
            }
            // Add all other pinned cells.
            val newPinnedPosts = mutableListOf<DisplayablePost>()
            // The target is skipped here because it was already placed first.
            getFeedItems().forEach { post ->
                if (post.isTimeline()) {
                    if (post.id == postId) {
                        return@forEach
                    }
                    if (post.timeline?.pinned == true) {
                        newPinnedPosts.add(post)
                    }
                }
            }
            // Only the other pinned posts are sorted; the target stays above them.
            array.addAll(newPinnedPosts.sortedWith(MultiComparator(3)))
            // Add all unpinned cells.
            val newUnpinnedPosts = mutableListOf<DisplayablePost>()
            getFeedItems().forEach { post ->
                if (post.isTimeline() && post.id != postId && post.timeline?.pinned == false) {
                    newUnpinnedPosts.add(post)
                }
            }
            array.addAll(newUnpinnedPosts.sortedWith(MultiComparator(4)))
        } else {
            // The target is left out of the pinned group because it is about to become unpinned.
            val newPinnedPosts = mutableListOf<DisplayablePost>()
            getFeedItems().forEach { post ->
                if (post.isTimeline() && post.timeline?.pinned == true && post.id != postId) {
                    newPinnedPosts.add(post)
                }
            }
            array.addAll(newPinnedPosts.sortedWith(MultiComparator(5)))
            val newUnpinnedPosts = mutableListOf<DisplayablePost>()
            val postToReOrder = getFeedItems().firstOrNull { it.id == postId }

            // The copy keeps only the fields listed here, with pinned forced to false.
            if (postToReOrder != null) {
                val pinnedTimelineItem = postToReOrder.timeline?.copy(pinned = false)

                newUnpinnedPosts.add(
                    DisplayablePost(
                        id = postToReOrder.id,
                        timeline = pinnedTimelineItem,
                        displayablePromo = postToReOrder.displayablePromo,
                        displayableBundles = postToReOrder.displayableBundles,
                        offlinePost = postToReOrder.offlinePost,
                        maintenanceNotification = postToReOrder.maintenanceNotification,
                        announcement = postToReOrder.announcement,
                        twitterAvailable = postToReOrder.twitterAvailable,
                        userProfilePhotoUrl = postToReOrder.userProfilePhotoUrl,
                        isGridViewMode = state?.isPhotosOrVideos == true,
                        selectedContentTab = state?.selectedTab ?: ContentTab.POSTS
                    )
                )
            }

            // Add all unpinned cells.
            val unpinnedFeedPosts = mutableListOf<DisplayablePost>()
            // Collects every post that is already unpinned; these are then sorted together with
            // the target.
            getFeedItems().forEach { post ->
                if (post.isTimeline() && post.timeline?.pinned == false) {
                    unpinnedFeedPosts.add(post)
                }
            }
            unpinnedFeedPosts.forEach { post ->
                newUnpinnedPosts.add(post)
            }
            // The target's final position depends on MultiComparator(6), not on the order in which
            // it was added.
            array.addAll(newUnpinnedPosts.sortedWith(MultiComparator(6)))
        }
        // Assigning a new list notifies observers once, after all the groups are in place.
        feedItemsLiveData.value = array
    }

    // Drops the row with this id. If any timeline post remains, a fresh page is requested and the
    // filtered list is shown. Otherwise the whole feed reloads. For example, deleting the last
    // post leaves only header rows, so no timeline row is found and reloadFeed runs.
    fun removePostFromFeed(id: String) {
        val feedPosts = getFeedItems().filter { post ->
            post.id != id
        }

        // An empty result skips the loop and falls through to a full reload.
        if (feedPosts.isNotEmpty()) {
            feedPosts.forEach { i ->
                if (i.isTimeline()) {
                    //It means there is some feed posts.
                    fetchFeedPage()
                    // The copy is what gets assigned, so later changes to it do not touch
                    // feedPosts.
                    val newFeedPosts = ArrayList(feedPosts)
                    if (feedPosts.isNotEmpty() && feedPosts.any { it.isTimeline() }) {
                        feedItemsLiveData.value = newFeedPosts
                        return
                    } else {
                        if (!viewState.value?.mediaSearchTerm.isNullOrEmpty()) {
                            newFeedPosts.add(DisplayablePost.getNoSearchResultFeedItem())
                        } else {
                            newFeedPosts.add(DisplayablePost.getEmptyFeedItem())
                        }
                        feedItemsLiveData.value = newFeedPosts
                    }
                    return
                }
            }
        }
        // Reached when no timeline post remains; the reload runs without a loader and with default
        // content.
        reloadFeed(this)
    }

    // -999 marks that no label is selected in the labels row, so a selected label whose id is -999
    // also counts as none. With a label selected, the feed is filtered again on the server by that
    // label. Otherwise, each post whose id is in keys gets the new label cell appended locally, so
    // keys ["a"] with post a labelled [1] becomes [1, new]. A fresh page is fetched in both cases.
    fun addLabelToPosts(keys: List<String>, label: PostLabelModel) {
        val list = getFeedItems()
        val labelId = list.firstOrNull {
            it.isTimelineLabelsItem()
        }?.let { item ->
            item.timelineLabelsListItems?.find {
                it.selected
            }?.labelId ?: -999
        } ?: -999

        // Re-running the active filter makes the server decide whether the newly labelled posts
        // belong in the filtered view.
        if (labelId != -999) {
            filterByLabel(
                labelId = labelId,
            )
        } else {
            val newPostList = ArrayList<DisplayablePost>()
            list.forEach { post ->
                if (keys.contains(post.id)) {
                    // This local list shadows the outer list of feed rows inside the lambda.
                    val list = mutableListOf<PostCellLabelModel>()
                    post.timeline?.labels?.forEach {
                        list.add(
                            it
                        )
                    }
                    list.add(
                        PostCellLabelModel(label.labelId, label.labelName, label.postCount)
                    )
                    // The rebuilt row keeps only the id, the timeline, tagsReleaseFormsVisible and
                    // the grid flag.
                    val newPost = DisplayablePost(
                        id = post.id,
                        timeline = post.timeline?.copy(labels = list),
                        tagsReleaseFormsVisible = post.tagsReleaseFormsVisible,
                        isGridViewMode = viewState.value?.isPhotosOrVideos == true
                    )
                    newPostList.add(newPost)
                } else {
                    newPostList.add(post)
                }
            }
            feedItemsLiveData.value = newPostList
        }
        // Runs after both branches, so a fresh page is requested even when a label filter was
        // applied.
        fetchFeedPage()
    }

    //====================================================//
    // Filter/Update Feed items methods.                  //
    //====================================================//
    fun filterByLabel(labelId: Int) {
        // Stores the active label before the request, and loadFeed clears it again. The id is sent
        // as a string, and LabelFilterCallback receives the result along with the same id.
        setLoading(true)
        selectedLabelId = labelId

        subscribeWithValue(
            feedRepository.loadTimeline(
                ContentListParams(
                    labelId.toString()
                )
            ),
            LabelFilterCallback(this, labelId, 6)
        )
    }

    // Resets the page to 1 and loads the first page, whose result goes to updater 13 rather than
    // to the paging updater 18.
    fun loadHighlights() {
        currentPage = 1
        val dataSource = highlightsRepositoryMain.dataSource
        subscribeWithValue(
            dataSource.api.loadHighlights(LoadHighlightsBody(dataSource.session.getLoggedInUserUuid(), 20, 1))
                .map(MultiTypeHelper.HIGHLIGHTS_MAPPER),
            TimelineUpdater(this, 13)
        )
    }

    // Default ContentListParams are used, with no tab, search or label, and the result goes to
    // updater 15.
    fun fetchFeedPage() {
        subscribeWithValue(
            feedRepository.loadTimeline(
                ContentListParams()
            ),
            TimelineUpdater(this, 15)
        )
    }

    // Updates the row at once and then sends addReaction in every case. If the user already
    // reacted with the same reaction, it is removed; if with a different one, it is swapped, so
    // "like" then "love" calls withChangeReaction("love", "like"). With no reaction, one is added.
    // The signed-in uuid is passed as both user ids.
    fun toggleReaction(postId: String, reaction: String) {
        val list = ArrayList<DisplayablePost>()
        val userId = sessionPrefs.getLoggedInUserUuid()
        for (post in getFeedItems()) {
            if (post.id == postId) {
                val timeline = post.timeline
                if (timeline != null) {
                    val reacted = timeline.reacted
                    // An empty reacted string counts as no reaction and falls through to adding
                    // one.
                    if (reacted != null && reacted.length > 0) {
                        if (reaction == reacted) {
                            list.add(
                                DisplayablePost(
                                    id = post.id,
                                    timeline = timeline.withDeleteReaction(reaction, userId, userId),
                                    tagsReleaseFormsVisible = post.tagsReleaseFormsVisible,
                                    isGridViewMode = viewState.value?.isPhotosOrVideos == true
                                )
                            )
                            continue
                        }
                        list.add(
                            DisplayablePost(
                                id = post.id,
                                timeline = timeline.withChangeReaction(reaction, reacted, userId, userId),
                                tagsReleaseFormsVisible = post.tagsReleaseFormsVisible,
                                isGridViewMode = viewState.value?.isPhotosOrVideos == true
                            )
                        )
                        continue
                    }
                }
                // A row with a null timeline is rebuilt with a null timeline as well.
                list.add(
                    DisplayablePost(
                        id = post.id,
                        timeline = timeline?.withNewReaction(reaction, userId, userId),
                        tagsReleaseFormsVisible = post.tagsReleaseFormsVisible,
                        isGridViewMode = viewState.value?.isPhotosOrVideos == true
                    )
                )
                continue
            }
            list.add(post)
        }
        feedItemsLiveData.value = list
        // The request is the same addReaction call whether the local change added, swapped or
        // removed the reaction.
        subscribeTo(reactionRepository.api.service.addReaction(AddReactionBody(reaction, postId)))
    }

    // Only updates rows locally. The matching row drops a comment, and every other row whose
    // timeline is a photo is passed through withDeleteCommentOnPhoto with the post id. Rebuilt
    // rows keep only the id, the timeline, tagsReleaseFormsVisible and the grid flag.
    fun deleteComment(postId: String) {
        val list = ArrayList<DisplayablePost>()
        for (post in getFeedItems()) {
            if (post.id == postId) {
                list.add(
                    DisplayablePost(
                        id = post.id,
                        timeline = post.timeline?.withDeleteComment(),
                        tagsReleaseFormsVisible = post.tagsReleaseFormsVisible,
                        isGridViewMode = viewState.value?.isPhotosOrVideos == true
                    )
                )
                continue
            }
            val timeline = post.timeline
            if (timeline != null && timeline.isPhoto) {
                list.add(
                    DisplayablePost(
                        id = post.id,
                        timeline = timeline.withDeleteCommentOnPhoto(postId),
                        tagsReleaseFormsVisible = post.tagsReleaseFormsVisible,
                        isGridViewMode = viewState.value?.isPhotosOrVideos == true
                    )
                )
                continue
            }
            list.add(post)
        }
        feedItemsLiveData.value = list
    }

    // Both the signed-in uuid and the reacting user's id are passed to the helpers; the matching
    // row uses withDeleteReaction, and other photo rows use the OnPhoto variant with the post id.
    fun deleteReaction(userId: String, postId: String, reaction: String) {
        val list = ArrayList<DisplayablePost>()
        for (post in getFeedItems()) {
            if (post.id == postId) {
                list.add(
                    DisplayablePost(
                        id = post.id,
                        timeline = post.timeline?.withDeleteReaction(reaction, sessionPrefs.getLoggedInUserUuid(), userId),
                        tagsReleaseFormsVisible = post.tagsReleaseFormsVisible,
                        isGridViewMode = viewState.value?.isPhotosOrVideos == true
                    )
                )
                continue
            }
            val timeline = post.timeline
            if (timeline != null && timeline.isPhoto) {
                list.add(
                    DisplayablePost(
                        id = post.id,
                        timeline = timeline.withDeleteReactionOnPhoto(reaction, postId, sessionPrefs.getLoggedInUserUuid(), userId),
                        tagsReleaseFormsVisible = post.tagsReleaseFormsVisible,
                        isGridViewMode = viewState.value?.isPhotosOrVideos == true
                    )
                )
                continue
            }
            list.add(post)
        }
        feedItemsLiveData.value = list
    }

    // Like deleteReaction, but the helpers receive both the new reaction and the one it replaces.
    // The result is only written to the feed list, with no request sent.
    fun changeReaction(userId: String, postId: String, reaction: String, previousReaction: String) {
        val list = ArrayList<DisplayablePost>()
        for (post in getFeedItems()) {
            if (post.id == postId) {
                list.add(
                    DisplayablePost(
                        id = post.id,
                        timeline = post.timeline?.withChangeReaction(reaction, previousReaction, sessionPrefs.getLoggedInUserUuid(), userId),
                        tagsReleaseFormsVisible = post.tagsReleaseFormsVisible,
                        isGridViewMode = viewState.value?.isPhotosOrVideos == true
                    )
                )
                continue
            }
            val timeline = post.timeline
            if (timeline != null && timeline.isPhoto) {
                list.add(
                    DisplayablePost(
                        id = post.id,
                        timeline = timeline.withChangeReactionOnPhoto(reaction, previousReaction, postId, sessionPrefs.getLoggedInUserUuid(), userId),
                        tagsReleaseFormsVisible = post.tagsReleaseFormsVisible,
                        isGridViewMode = viewState.value?.isPhotosOrVideos == true
                    )
                )
                continue
            }
            list.add(post)
        }
        feedItemsLiveData.value = list
    }

    // Adds a comment count locally to the matching row, and to photo rows through
    // withNewCommentOnPhoto; no request is sent.
    fun addComment(postId: String) {
        val list = ArrayList<DisplayablePost>()
        for (post in getFeedItems()) {
            if (post.id == postId) {
                list.add(
                    DisplayablePost(
                        id = post.id,
                        timeline = post.timeline?.withNewComment(),
                        tagsReleaseFormsVisible = post.tagsReleaseFormsVisible,
                        isGridViewMode = viewState.value?.isPhotosOrVideos == true
                    )
                )
                continue
            }
            val timeline = post.timeline
            if (timeline != null && timeline.isPhoto) {
                list.add(
                    DisplayablePost(
                        id = post.id,
                        timeline = timeline.withNewCommentOnPhoto(postId),
                        tagsReleaseFormsVisible = post.tagsReleaseFormsVisible,
                        isGridViewMode = viewState.value?.isPhotosOrVideos == true
                    )
                )
                continue
            }
            list.add(post)
        }
        feedItemsLiveData.value = list
    }

    // Local counterpart to toggleReaction for a reaction made by userId, which may be a different
    // user from the signed-in one.
    fun addReaction(userId: String, postId: String, reaction: String) {
        val list = ArrayList<DisplayablePost>()
        for (post in getFeedItems()) {
            if (post.id == postId) {
                list.add(
                    DisplayablePost(
                        id = post.id,
                        timeline = post.timeline?.withNewReaction(reaction, sessionPrefs.getLoggedInUserUuid(), userId),
                        tagsReleaseFormsVisible = post.tagsReleaseFormsVisible,
                        isGridViewMode = viewState.value?.isPhotosOrVideos == true
                    )
                )
                continue
            }
            val timeline = post.timeline
            if (timeline != null && timeline.isPhoto) {
                list.add(
                    DisplayablePost(
                        id = post.id,
                        timeline = timeline.withNewReactionOnPhoto(reaction, postId, sessionPrefs.getLoggedInUserUuid(), userId),
                        tagsReleaseFormsVisible = post.tagsReleaseFormsVisible,
                        isGridViewMode = viewState.value?.isPhotosOrVideos == true
                    )
                )
                continue
            }
            list.add(post)
        }
        feedItemsLiveData.value = list
    }

    // Returns an empty list when no value is set, so the list-building methods never read null.
    fun getFeedItems(): List<DisplayablePost> = feedItemsLiveData.value ?: emptyList()

    // Turns on the pull-to-refresh spinner, then runs the companion reload: posts tab, no search,
    // list mode, no loader.
    fun reloadFeed() {
        isRefreshing.value = true
        reloadFeed(this)
    }

    // The signed-in creator, whom the feed's create-post row and own stories show.
    fun getCurrentUserModel(): String? = sessionPrefs.getLoggedInUserName()

    // Fetches any page for the highlights row and leaves currentPage as it is; results go to
    // updater 18.
    fun loadHighlightsPage(page: Int) {
        val dataSource = highlightsRepositoryMain.dataSource
        subscribeWithValue(
            dataSource.api.loadHighlights(LoadHighlightsBody(dataSource.session.getLoggedInUserUuid(), 20, page))
                .map(MultiTypeHelper.HIGHLIGHTS_MAPPER),
            TimelineUpdater(this, 18)
        )
    }

    // Converts the number to a string and uses the string overload.
    fun removeHighlight(highlightId: Int) = removeHighlight(highlightId.toString())

    // The highlight menu's delete: the stand-in's and the backend's highlight ids are uuids.
    fun removeHighlight(highlightId: String) {
        // Only after the delete succeeds does the first highlights page reload, and currentPage
        // returns to 1.
        subscribeWithValue(
            highlightsRepositoryMain.dataSource.api.deleteHighlight(DeleteHighlightBody(highlightId))
        ) { loadHighlights() }
    }

    // Sends the vote and does not change the feed here; feedRepository.primary must be a
    // PostService.
    fun voteOnPoll(postId: String, optionId: String) {
        subscribeTo((feedRepository.primary as PostService).votePostPoll(VotePostPollBody(postId, optionId)))
    }

    // Sends the pin state only; the local order is not changed by this call.
    fun pinPost(postId: String, pinned: Boolean) {
        subscribeTo((feedRepository.primary as PostService).pinPost(PinPostBody(postId, pinned)))
    }

    // The row is removed only after the server confirms the delete, so a failed delete leaves the
    // feed unchanged.
    fun deletePost(postId: String) {
        subscribeWithValue((feedRepository.primary as PostService).deletePost(DeletePostBody(postId))) {
            removePostFromFeed(postId)
        }
    }

    // The bundle is identified by its month count, and the whole feed reloads once the delete
    // succeeds.
    fun deleteBundle(months: Int) {
        subscribeWithValue(bundlesRepositoryAlt.api.deleteSubscriptionBundle(DeleteSubscriptionBundleBody(months))) {
            reloadFeed(this)
        }
    }

    // Goes through priceRepository and reloads the feed once the campaign stops.
    fun stopPromotion(promoId: String) {
        subscribeWithValue(priceRepository.api.stopSubscriptionCampaign(StopSubscriptionCampaignBody(promoId))) {
            reloadFeed(this)
        }
    }

    //====================================================//
    // Bundle management methods.                         //
    //====================================================//

    fun createSubscriptionBundle(durationDays: Int, quantity: Int) {
        // The result is reduced to its success flag before reaching the callback.
        subscribeWithValue(
            bundlesRepositoryAlt.api.createSubscriptionBundle(
                CreateSubscriptionBundleBody(durationDays, quantity)
            ).map { it.success },
            TimelineUpdater(this, 19)
        )
    }

    // Builds the stories header. The first item is the story itself (poster URL, otherwise its
    // resource) or a create-story item when the response is EMPTY. Then come start promotion, add
    // bundle, post labels and go live, plus cam jam only when ".streamOnNgs.key" is true. An EMPTY
    // response with the flag off gives five items; with the flag on, six.
    fun buildHeaderItems(highlightsList: StoryResponse, userProfilePhoto: String): ArrayList<ListItem> {
        val array = arrayListOf<ListItem>()
        // Compares with equals against StoryResponse.EMPTY, so only a response equal to that
        // object shows the create-story item.
        if (highlightsList != StoryResponse.EMPTY)
            array.add(StoryItem2(highlightsList.id, userProfilePhoto, highlightsList.posterUrl ?: highlightsList.resource))
        else
            array.add(CreateNewStoryItem(resourcesProvider.appContext.getString(R.string.story_create_story_title), userProfilePhoto))

        // The when has only an else branch, so the title and icon are the same for every
        // promoResources.
        val fabAction = when (promoResources) {
            else -> {
                resourcesProvider.appContext.getString(R.string.story_start_campaign_title) to R.drawable.ic_badge_discount_outline
            }
        }
        array.add(
            HighlightListItem("start.promotion.item.id", fabAction.first, fabAction.second)
        )
        resourcesProvider.appContext.let {
            array.add(HighlightListItem("add.subscription.item.id", it.getString(R.string.story_add_bundle_title), R.drawable.ic_series_outline))
        }
        resourcesProvider.appContext.let {
            array.add(HighlightListItem("post.labels.item.id", it.getString(R.string.story_post_labels_title), R.drawable.ic_label_outline))
        }
        array.add(HighlightListItem("go.live.item.id", resourcesProvider.appContext.getString(R.string.story_go_live_title), R.drawable.ic_start_go_live))
        // An unset flag counts as false, so cam jam is left out.
        if (sessionPrefs.primary.getBoolean(".streamOnNgs.key", false))
            array.add(HighlightListItem("start.cam.jam.item.id", resourcesProvider.appContext.getString(R.string.story_start_cam_jam_title), R.drawable.ic_start_camjam))

        return array
    }

    companion object {
        /**
         * Maps the response field by field. Sticker positions are kept only when isValidPosition
         * is true, and a null sticker list gives an empty list.
         */
        @JvmStatic
        fun toStoryItemModel(storyResponse: StoryResponse) =
            StoryItemModel(
                id = storyResponse.id,
                storyType = storyResponse.type,
                storyFileUrl = storyResponse.resource,
                videoDuration = storyResponse.duration,
                owner = storyResponse.owner,
                createdAt = storyResponse.createdAt,
                viewers = StoryViewersItemModel(storyResponse.viewers.totalViewers, storyResponse.viewers.viewers),
                highlightTitle = storyResponse.highlightTitle,
                overlayCover = storyResponse.overlayCover,
                posterUrl = storyResponse.posterUrl,
                videoStickerPosition = storyResponse.stickersPositions?.filter { storySticker ->
                    storySticker.isValidPosition()
                }?.map { it.toItemModel() } ?: listOf(),
            )

        /**
         * Shared by the refresh, fresh-start and after-delete paths. Because withLoader is false,
         * the rows shown stay in place and the earlier request keeps running.
         */
        @JvmStatic
        fun reloadFeed(model: TimelineViewModel) = model.loadFeed(
            tab = ContentTab.POSTS, 
            searchTerm = null, 
            isStoriesLoading = false,
            withLoader = false
        )
    }
}
