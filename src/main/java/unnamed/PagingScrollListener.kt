package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.AppCompatImageView

import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel
import com.valvodor.loyalfanscreator.conversationlib.response.GetConversationsResponse
import com.valvodor.loyalfanscreator.model.body.MessagesPageBody
import com.valvodor.loyalfanscreator.model.body.calendar.GetScheduledEventsPerDayBody
import com.valvodor.loyalfanscreator.model.body.notification.GetNotificationsBody
import com.valvodor.loyalfanscreator.model.body.timeline.LoadCommentsBody
import com.valvodor.loyalfanscreator.model.view.conversation.DisplayableConversationSearch
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePost
import com.valvodor.loyalfanscreator.postlib.model.PostPollOption
import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.MessagesPricesViewModel
import com.valvodor.loyalfanscreator.storieshighlights.ui.EditHighlightViewModel
import com.valvodor.loyalfanscreator.viewmodel.ConversationDetailsViewModel
import com.valvodor.loyalfanscreator.viewmodel.calendar.ScheduledEventsPerDayViewModel
import com.valvodor.loyalfanscreator.viewmodel.conversation.ConversationsViewModel
import com.valvodor.loyalfanscreator.viewmodel.fans.FollowersViewModel
import com.valvodor.loyalfanscreator.viewmodel.fans.GroupsViewModel
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudFoldersViewModel
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudViewModel
import com.valvodor.loyalfanscreator.viewmodel.notifications.NotificationsViewModel
import com.valvodor.loyalfanscreator.viewmodel.timeline.PostDetailsViewModel
import com.valvodor.loyalfanscreator.viewmodel.timeline.PostPollVotersViewModel
import com.valvodor.loyalfanscreator.viewmodel.timeline.PostReactionsViewModel
import com.valvodor.loyalfanscreator.viewmodel.timeline.PostSalesViewModel
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineCommentsViewModel
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineShowCampaignsViewModel
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineViewModel

import java.time.LocalDateTime
import java.util.Calendar

/**
 * Each constructor fixes a kind and the matching target type. Every cast on target below depends
 * on that pairing, so a new kind needs its own branch in each override. Casting mlm throws
 * ClassCastException when the screen passes a different layout manager.
 */
class PagingScrollListener : ScrollListenerBase {
    /* comes in with NotificationsFragment (left out: its adapterReady is private and NotificationsViewModel has no nextCursor; the screen pages through its own scroll listener, so no file creates this kind)
    constructor(fragment: NotificationsFragment, mlm: RecyclerView.LayoutManager) : super(mlm as LinearLayoutManager) { kind = 12; target = fragment }
    */

    constructor(fragment: ShimmerListFragment<*, *>, mlm: RecyclerView.LayoutManager) : super(mlm as LinearLayoutManager) { kind = 1; target = fragment }

    /* comes in with PagedChildFragment (left out: nothing creates kind 2: no built list screen hands itself to this listener with a BaseListViewModel; the built lists page through their own kinds)
    constructor(fragment: PagedChildFragment, mlm: RecyclerView.LayoutManager) : super(mlm as LinearLayoutManager) { kind = 2; target = fragment }
    */

    /**
     * This screen, like kinds 18 and 9, must pass a GridLayoutManager. The others need a
     * LinearLayoutManager.
     */
    constructor(fragment: EditHighlightFragment, mlm: RecyclerView.LayoutManager) : super(mlm as GridLayoutManager) { kind = 6; target = fragment }

    /* comes in with PagedListController (left out: nothing creates kind 8: no built list hands a controller with a host's requestNextPage to this listener)
    constructor(controller: PagedListController, mlm: LinearLayoutManager) : super(mlm) { kind = 8; target = controller }
    */

    constructor(fragment: FollowersFragment, mlm: RecyclerView.LayoutManager) : super(mlm as LinearLayoutManager) { kind = 7; target = fragment }

    constructor(fragment: TimelineShowCampaignsFragment, mlm: RecyclerView.LayoutManager) : super(mlm as LinearLayoutManager) { kind = 20; target = fragment }

    constructor(fragment: PollVotersDialogFragment, mlm: RecyclerView.LayoutManager) : super(mlm as LinearLayoutManager) { kind = 13; target = fragment }

    constructor(fragment: PostSalesDialogFragment, mlm: RecyclerView.LayoutManager) : super(mlm as LinearLayoutManager) { kind = 15; target = fragment }

    constructor(fragment: PostReactionsBottomSheet, mlm: RecyclerView.LayoutManager) : super(mlm as LinearLayoutManager) { kind = 14; target = fragment }

    // The comments sheet (named TimelineCommentsFragment here before).
    constructor(fragment: PostCommentsDialogFragment, mlm: RecyclerView.LayoutManager) : super(mlm as LinearLayoutManager) { kind = 3; target = fragment }

    internal constructor(fragment: PostDetailsFragment, mlm: RecyclerView.LayoutManager) : super(mlm as LinearLayoutManager) { kind = 19; target = fragment }

    /* comes in with AddUserToGroupDialogFragment (named GroupsFragment here; left out: nothing in this version opens the dialog - its one opener, SwitchClickListener kind 16, is on the stats card of another version of the fan's statistics - and it calls eleven members the built GroupsViewModel lacks, with TeamAdapter, its binding and AddUserToGroupCallback in no file)
    constructor(fragment: GroupsFragment, mlm: RecyclerView.LayoutManager) : super(mlm as LinearLayoutManager) { kind = 0; target = fragment }
    */

    constructor(fragment: MoveFilesFragment, mlm: RecyclerView.LayoutManager) : super(mlm as LinearLayoutManager) { kind = 11; target = fragment }

    /* comes in with SinglePageListFragment (left out: nothing creates kind 17: no built one-page list hands itself to this listener; FollowersFragment, kind 7, keeps its own hasSkeletonStarted)
    constructor(fragment: SinglePageListFragment, mlm: RecyclerView.LayoutManager) : super(mlm as LinearLayoutManager) { kind = 17; target = fragment }
    */

    constructor(fragment: TimelineFragment, mlm: RecyclerView.LayoutManager) : super(mlm as GridLayoutManager) { kind = 18; target = fragment }

    constructor(fragment: MessagesPricesFragment, mlm: RecyclerView.LayoutManager) : super(mlm as LinearLayoutManager) { kind = 10; target = fragment }

    constructor(fragment: ScheduledEventsFragment, mlm: RecyclerView.LayoutManager) : super(mlm as LinearLayoutManager) { kind = 16; target = fragment }

    /* comes in with ConversationsFragment (left out: another version of the messages list; the built one, MessagesListFragment, pages through MessagesScrollListener, so no file creates kind 5)
    constructor(fragment: ConversationsFragment, mlm: RecyclerView.LayoutManager) : super(mlm as LinearLayoutManager) { kind = 5; target = fragment }
    */

    /* comes in with ConversationDetailsFragment (left out: another version of the conversation screen; the built one, PrivateConversationDetailsFragment, pages through ConversationScrollListener, so no file creates kind 4)
    constructor(fragment: ConversationDetailsFragment, mlm: RecyclerView.LayoutManager) : super(mlm as LinearLayoutManager) { kind = 4; target = fragment }
    */

    constructor(fragment: MediaCloudFragment, mlm: RecyclerView.LayoutManager) : super(mlm as GridLayoutManager) { kind = 9; target = fragment }

    // Selects which screen this listener pages for; target is that screen's object.
    val kind: Int
    val target: Any

    /**
     * super.onScrolled always runs first, so the base paging check happens before any
     * screen-specific view updates.
     */
    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            /* comes in with ConversationDetailsFragment (left out: another version of the conversation screen; the built one, PrivateConversationDetailsFragment, pages through ConversationScrollListener, so no file creates kind 4)
            4 -> {
                super.onScrolled(rv, dx, dy)
                val fragment = target as ConversationDetailsFragment
                // When the list is away from the top, the scroll button is shown. Reaching the top
                // hides it and loads more records.
                if (!fragment.isNearTop()) {
                    fragment.binding.scrollButton.visibility = android.view.View.VISIBLE
                } else {
                    val binding = fragment.binding
                    binding.scrollButton.visibility = android.view.View.GONE
                    // Only an explicit false triggers loadRecords. A null highlight value loads
                    // nothing.
                    if ((fragment.viewModel as ConversationDetailsViewModel).userFeedHighlightVisible.getValue() == false) {
                        (fragment.viewModel as ConversationDetailsViewModel).loadRecords()
                    }
                }
            }
            */
            /* comes in with ConversationsFragment (left out: another version of the messages list; the built one, MessagesListFragment, pages through MessagesScrollListener, so no file creates kind 5)
            5 -> {
                super.onScrolled(rv, dx, dy)
                val fragment = target as ConversationsFragment
                val conversationsList = fragment.binding.conversationsList as RecyclerView
                // canScrollVertically(-1) is true while the list is not at its top.
                if (conversationsList.canScrollVertically(-1)) {
                    val active = (fragment.viewModel as ConversationsViewModel).callActive.getValue() as Boolean?
                    if (active == true) {
                        val fab = fragment.binding.scrollToTopButton as AppCompatImageView
                        ViewUtils.setVisible(fab, (fragment.binding.conversationsList as RecyclerView).canScrollVertically(-1))
                    }
                } else {
                    (fragment.binding.scrollToTopButton as AppCompatImageView).visibility = android.view.View.GONE
                    (fragment.viewModel as ConversationsViewModel).callActiveEvents.setValue(false)
                }
            }
            */
            // Every other kind needs only the base behaviour.
            0 -> super.onScrolled(rv, dx, dy)
            6 -> super.onScrolled(rv, dx, dy)
            13 -> super.onScrolled(rv, dx, dy)
            12 -> super.onScrolled(rv, dx, dy)
            1 -> super.onScrolled(rv, dx, dy)
            14 -> super.onScrolled(rv, dx, dy)
            2 -> super.onScrolled(rv, dx, dy)
            3 -> super.onScrolled(rv, dx, dy)
            15 -> super.onScrolled(rv, dx, dy)
            11 -> super.onScrolled(rv, dx, dy)
            18 -> super.onScrolled(rv, dx, dy)
            19 -> super.onScrolled(rv, dx, dy)
            17 -> super.onScrolled(rv, dx, dy)
            8 -> super.onScrolled(rv, dx, dy)
            20 -> super.onScrolled(rv, dx, dy)
            9 -> super.onScrolled(rv, dx, dy)
            7 -> super.onScrolled(rv, dx, dy)
            10 -> super.onScrolled(rv, dx, dy)
            16 -> super.onScrolled(rv, dx, dy)
            else -> super.onScrolled(rv, dx, dy)
        }
    }

    /**
     * Kind 17 always reports loading. Kinds 1 and 2 ask their view model. All remaining kinds
     * report false.
     */
    override fun isLoading(): Boolean {
        return when (kind) {
            0 -> false
            1 -> false
            17 -> true
            /* comes in with PagedChildFragment (left out: nothing creates kind 2: no built list screen hands itself to this listener with a BaseListViewModel; the built lists page through their own kinds)
            2 -> ((target as PagedChildFragment).viewModel as BaseListViewModel).isLoading()
            */
            else -> false
        }
    }

    /**
     * For most kinds this returns a fragment flag that loadMoreItems sets to true for the same
     * kind. Kinds 1 and 2 instead ask their host or view model.
     */
    override fun isLastPage(): Boolean {
        return when (kind) {
            6 -> (target as EditHighlightFragment).pendingBind
            11 -> (target as MoveFilesFragment).adapterReady
            /* comes in with PagedListController (left out: nothing creates kind 8: no built list hands a controller with a host's requestNextPage to this listener)
            8 -> (target as PagedListController).loadingMore
            */
            /* comes in with NotificationsFragment (left out: its adapterReady is private and NotificationsViewModel has no nextCursor; the screen pages through its own scroll listener, so no file creates this kind)
            12 -> (target as NotificationsFragment).adapterReady
            */
            /* comes in with AddUserToGroupDialogFragment (named GroupsFragment here; left out: nothing in this version opens the dialog - its one opener, SwitchClickListener kind 16, is on the stats card of another version of the fan's statistics - and it calls eleven members the built GroupsViewModel lacks, with TeamAdapter, its binding and AddUserToGroupCallback in no file)
            0 -> (target as GroupsFragment).listAttached
            */
            13 -> (target as PollVotersDialogFragment).listReady
            18 -> (target as TimelineFragment).hasLoaded
            14 -> (target as PostReactionsBottomSheet).adapterAttached
            3 -> (target as PostCommentsDialogFragment).loadingMore
            /* comes in with PagedChildFragment (left out: nothing creates kind 2: no built list screen hands itself to this listener with a BaseListViewModel; the built lists page through their own kinds)
            2 -> ((target as PagedChildFragment).viewModel as BaseListViewModel).pagingEnabled
            */
            1 -> (target as ShimmerListFragment<*, *>).canLoadMore()
            19 -> (target as PostDetailsFragment).skeleton
            9 -> (target as MediaCloudFragment).initialized
            16 -> (target as ScheduledEventsFragment).initialized
            /* comes in with ConversationsFragment (left out: another version of the messages list; the built one, MessagesListFragment, pages through MessagesScrollListener, so no file creates kind 5)
            5 -> (target as ConversationsFragment).skeleton
            */
            /* comes in with ConversationDetailsFragment (left out: another version of the conversation screen; the built one, PrivateConversationDetailsFragment, pages through ConversationScrollListener, so no file creates kind 4)
            4 -> (target as ConversationDetailsFragment).autoScroll
            */
            15 -> (target as PostSalesDialogFragment).adapterSet
            7 -> (target as FollowersFragment).hasSkeletonStarted
            /* comes in with SinglePageListFragment (left out: nothing creates kind 17: no built one-page list hands itself to this listener; FollowersFragment, kind 7, keeps its own hasSkeletonStarted)
            17 -> (target as SinglePageListFragment).hasSkeletonStarted
            */
            10 -> (target as MessagesPricesFragment).priceUpdatePending
            else -> (target as TimelineShowCampaignsFragment).adapterAttached
        }
    }

    /**
     * Each branch sets its flag before any request is made. Cursor branches skip the request when
     * the cursor is null. Page branches skip it when nextPage is -1.
     */
    override fun loadMoreItems() {
        when (kind) {
            9 -> {
                val fragment = target as MediaCloudFragment
                fragment.initialized = true
                val model = fragment.viewModel as MediaCloudViewModel
                val binding = fragment.binding
                val textInput = binding.mediaCloudSearchView.getTextInput()
                val query = textInput ?: ""
                val currentFilter = fragment.folderId
                val cursor = model.nextPageToken
                // A null nextCursor means no further page, so loading is not switched on.
                if (cursor != null) {
                    model.setLoading(true)
                    val repository = model.mediaCloudRepository
                    val filter = model.mediaCloudFilter
                    model.subscribeWithResult(
                        repository.fetchVideos(
                            MediaCloudRequest(
                                query, filter.mediaCloudSort, filter.mediaCloudSortDirection, 8, cursor, currentFilter,
                                filter.mediaCloudFilterImage, filter.mediaCloudFilterVideo, filter.mediaCloudFilterAudio,
                                filter.mediaCloudFilterGif, filter.mediaCloudFilterNotPosted
                            )
                        ),
                        MediaCloudCallback(model, 7),
                        MediaCloudCallback(model, 8)
                    )
                }
            }
            14 -> {
                val fragment = target as PostReactionsBottomSheet
                fragment.adapterAttached = true
                val viewModel: PostReactionsViewModel = fragment.viewModel
                val cursor = viewModel.nextCursor
                if (cursor != null) {
                    // The "All" selection is sent as a null reaction, meaning no reaction filter.
                    val reaction = if (viewModel.reactionFilter == "All") null else viewModel.reactionFilter
                    val repository = viewModel.repository
                    val objectId = viewModel.currentObjectId
                    viewModel.subscribeWithResult(
                        repository.api.fetchReactions(objectId, reaction, cursor).map { ResponseMapper5.reactionsPageMapper.combine(it) as PostReactionsPage },
                        ReactionsCallback(viewModel, 2),
                        ReactionsCallback(viewModel, 3)
                    )
                }
            }
            13 -> {
                val fragment = target as PollVotersDialogFragment
                fragment.listReady = true
                val viewModel: PostPollVotersViewModel = fragment.viewModel
                // -1 in page (the next page to ask for) marks that no more voters remain.
                if (viewModel.page != -1) {
                    val repository = viewModel.repository
                    val postId = viewModel.postId
                    val pollOption: PostPollOption = viewModel.pollOption
                    val id = pollOption.id
                    val page = viewModel.page
                    viewModel.subscribeWithResult(repository.fetchPollVoters(PostOptionParam(postId, id, page)), PollVotersFunction(viewModel, 1), PollVotersFunction(viewModel, 0))
                }
            }
            15 -> {
                val fragment = target as PostSalesDialogFragment
                fragment.adapterSet = true
                val viewModel: PostSalesViewModel = fragment.viewModel
                // page holds the page to load next, -1 after the last one.
                if (viewModel.page != -1) {
                    viewModel.loadRevenue(ModelCallback(viewModel, 0))
                }
            }
            // No cursor or page check is made here. Every call launches a request.
            6 -> {
                val fragment = target as EditHighlightFragment
                fragment.pendingBind = true
                val model = fragment.viewModel as EditHighlightViewModel
                model.execute(EditHighlightHandler(model, 4))
            }
            /* comes in with AddUserToGroupDialogFragment (named GroupsFragment here; left out: nothing in this version opens the dialog - its one opener, SwitchClickListener kind 16, is on the stats card of another version of the fan's statistics - and it calls eleven members the built GroupsViewModel lacks, with TeamAdapter, its binding and AddUserToGroupCallback in no file)
            0 -> {
                val fragment = target as GroupsFragment
                fragment.listAttached = true
                val model: GroupsViewModel = fragment.groupsViewModel
                if (model.nextPage != -1) {
                    model.setLoading(true)
                    model.loadGroups()
                }
            }
            */
            /* comes in with ConversationDetailsFragment (left out: another version of the conversation screen; the built one, PrivateConversationDetailsFragment, pages through ConversationScrollListener, so no file creates kind 4)
            // Both a cursor and a loaded conversation are required. If either is missing, nothing
            // is requested.
            4 -> {
                val fragment = target as ConversationDetailsFragment
                fragment.autoScroll = true
                val model = fragment.viewModel as ConversationDetailsViewModel
                val cursor = model.nextCursor
                if (cursor != null && model.conversation() != null) {
                    val repository = model.repository
                    val conversationId = model.conversationId()
                    val request = SchedulerUtils.observeOnMain(repository.getMessages(conversationId, cursor))
                    // Errors go to ErrorConsumers.DEFAULT. The observer is added to the model's
                    // disposables so it is tracked with the model's other subscriptions.
                    val observer = CallbackObserver(ConversationDetailsHandler(model, 1), ErrorConsumers.DEFAULT, NoOpAction.INSTANCE)
                    request.subscribe(observer)
                    model.disposables.add(observer)
                }
            }
            */
            /* comes in with MessagesPricesHandler (left out: no file creates kind 10: the message prices screen pages its fans through ItemClickRecyclerViewScrollListener)
            // Like kind 6, every call launches a request without a paging check.
            10 -> {
                val fragment = target as MessagesPricesFragment
                fragment.priceUpdatePending = true
                val model = fragment.viewModel as MessagesPricesViewModel
                model.launchRequest(MessagesPricesHandler(model, 2))
            }
            */
            /* comes in with PagedChildFragment (left out: nothing creates kind 2: no built list screen hands itself to this listener with a BaseListViewModel; the built lists page through their own kinds)
            2 -> ((target as PagedChildFragment).viewModel as BaseListViewModel).loadNextPage()
            */
            11 -> {
                val fragment = target as MoveFilesFragment
                fragment.adapterReady = true
                val model = fragment.viewModel as MediaCloudFoldersViewModel
                val cursor = model.nextPageToken
                if (cursor != null) {
                    model.setLoading(true)
                    val repository = model.folderApi
                    // The next page of the folder shown (the cursor is that folder's).
                    model.subscribeWithResult(
                        repository.api.listMediaCloudFiles(fragment.getCurrentFolderId(), 10, true, cursor).map(ResponseMapper5.mediaCloudFilesPageMapper),
                        FoldersUpdateHandler(model, 1),
                        FoldersUpdateHandler(model, 2)
                    )
                }
            }
            /* comes in with SinglePageListFragment (left out: nothing creates kind 17: no built one-page list hands itself to this listener; FollowersFragment, kind 7, keeps its own hasSkeletonStarted)
            // Kind 17 only sets its flag and never requests a page.
            17 -> (target as SinglePageListFragment).hasSkeletonStarted = true
            */
            18 -> {
                val fragment = target as TimelineFragment
                fragment.hasLoaded = true
                val model = fragment.viewModel as TimelineViewModel
                val filterState = model.viewState
                // A null next page token means the timeline is fully loaded.
                if (model.pendingPostId != null) {
                    model.setLoading(true)
                    // A loadMoreItem placeholder is added to the end of the shown list before the
                    // request. For example, 20 posts become 21 entries.
                    val list = model.getFeedItems().plus(DisplayablePost.getLoadMoreItem())
                    model.feedItemsLiveData.setValue(list)
                    val repository = model.feedRepository
                    val cursor = model.pendingPostId
                    val page = model.selectedLabelId
                    val pageText = page?.toString()
                    // With no filter set, POSTS is used as the content type.
                    val contentType = (filterState.getValue() as TimelineMediaViewModeUiState?)?.selectedTab ?: ContentTab.POSTS
                    val currentQuery = (filterState.getValue() as TimelineMediaViewModeUiState?)?.mediaSearchTerm
                    var query: String? = null
                    // An empty query is sent as null rather than "".
                    if (!currentQuery.isNullOrEmpty()) {
                        query = (filterState.getValue() as TimelineMediaViewModeUiState?)?.mediaSearchTerm
                    }
                    val filter = filterState.getValue() as TimelineMediaViewModeUiState?
                    val mediaOnly = filter != null && filter.isPhotosOrVideos
                    model.subscribeWithValue(
                        repository.loadTimeline(ContentListParams(cursor, pageText, contentType, query, mediaOnly)),
                        TimelineUpdater(model, 17)
                    )
                }
            }
            3 -> {
                val fragment = target as PostCommentsDialogFragment
                fragment.loadingMore = true
                val viewModel: TimelineCommentsViewModel = fragment.viewModel
                // The next page's token, which the view model keeps as lastReaction.
                val cursor = viewModel.lastReaction
                if (cursor != null) {
                    val repository = viewModel.commentRepository
                    val objectId = viewModel.currentObjectId
                    viewModel.subscribeWithResult(
                        repository.api.getComments(LoadCommentsBody(objectId, cursor, null, null)).map(CommentMappers.TO_COMMENTS_PAGE),
                        TimelineCommentsLambda(viewModel, 1),
                        TimelineCommentsLambda(viewModel, 2)
                    )
                }
            }
            16 -> {
                val fragment = target as ScheduledEventsFragment
                fragment.initialized = true
                val model = fragment.viewModel as ScheduledEventsPerDayViewModel
                // -1 in page (the next page) marks the last page. Pages are requested 10 events at a
                // time for the day shown.
                if (model.page != -1) {
                    val repository = model.calendarApi
                    val date: LocalDateTime = model.selectedDate!!
                    val eventType = model.filter
                    val page = model.page
                    // The device's current time zone id is sent so the server can resolve the day.
                    val timeZoneId = Calendar.getInstance().timeZone.id
                    model.subscribeWithValue(
                        repository.api.getScheduledEventsPerDay(GetScheduledEventsPerDayBody(date, timeZoneId, eventType, page, 10))
                            .map(ResponseMapper5.scheduledEventsPageMapper),
                        ScheduledEventsPerDayCallback(model, 5)
                    )
                }
            }
            19 -> {
                val fragment = target as PostDetailsFragment
                fragment.skeleton = true
                val model = fragment.viewModel as PostDetailsViewModel
                // The older page's key, which each loaded page (PostDetailsHandler 8) replaces.
                val cursor = model.previousPageKey
                if (cursor != null) {
                    val repository = model.commentsRepo
                    val postId = model.postId
                    model.subscribeWithResult(
                        repository.api.getComments(LoadCommentsBody(postId, cursor, null, null)).map(ObservableMappers.commentsMapper),
                        PostDetailsHandler(model, 8),
                        PostDetailsHandler(model, 9)
                    )
                }
            }
            /* comes in with ConversationsFragment (left out: another version of the messages list; the built one, MessagesListFragment, pages through MessagesScrollListener, so no file creates kind 5)
            5 -> {
                val fragment = target as ConversationsFragment
                fragment.skeleton = true
                val model = fragment.viewModel as ConversationsViewModel
                val repository = model.repository
                if (!model.isSearching()) {
                    model.setLoading(true)
                    val labelId = model.selectedLabelId
                    // Label id 0 selects the unlabeled list. Its cursor lives on the repository,
                    // not the model.
                    if (labelId == 0) {
                        val cursor = repository.nextCursor as String?
                        val request: AsyncValue<*>
                        if (cursor != null) {
                            val page: AsyncValue<GetConversationsResponse> =
                                (repository.api as ConversationsApi).getConversations(MessagesPageBody(cursor))
                            // The response goes through ConversationsCacheUpdater, so this page
                            // also updates the repository's cache.
                            request = MappedAsyncValue(page, ConversationsCacheUpdater(repository), 0)
                        } else {
                            // Without a cursor, a plain false value is still delivered. The
                            // handler therefore runs after setLoading(true).
                            request = AsyncValue.just(false)
                        }
                        model.subscribe(request, ConversationsHandler(model, 3))
                    } else {
                        val cursor = model.labelCursor
                        if (cursor != null) {
                            val api = repository.api as ConversationsApi
                            model.subscribe(
                                api.getConversations(MessagesPageBody(cursor, labelId = labelId)).map(ConversationsPageMapper.INSTANCE),
                                ConversationsHandler(model, 4)
                            )
                        } else {
                            // The labeled list has no pending callback here, so loading is cleared
                            // directly.
                            model.setLoading(false)
                        }
                    }
                } else {
                    // While searching, paging follows searchCursor. A null search value is sent as
                    // an empty input.
                    val cursor = model.searchCursor
                    if (cursor != null) {
                        val search = model.search.getValue() as DisplayableConversationSearch?
                        model.searchConversations(search?.input ?: "", cursor)
                    }
                }
            }
            */
            1 -> (target as ShimmerListFragment<*, *>).loadMore()
            7 -> {
                val fragment = target as FollowersFragment
                fragment.hasSkeletonStarted = true
                val model = fragment.viewModel as FollowersViewModel
                val search = model.loadMoreTrigger.getValue() as DisplayableFollowerSearch?
                // No search text pages the plain followers list. Otherwise search runs, but only
                // while searchQuery (the search's next page token) is non-null.
                if (search == null || search.input.isEmpty()) {
                    if (model.pageToken != null) {
                        model.subscribeWithValue(model.loadFollowers(null).singleOrError()) { FollowersUpdateHandler(model, 4).invoke(it) }
                    }
                } else if (model.searchQuery != null) {
                    model.subscribeWithValue(model.dataSource.search(SearchQuery(search.input))) { FollowersUpdateHandler(model, 5).invoke(it) }
                }
            }
            /* comes in with PagedListController (left out: nothing creates kind 8: no built list hands a controller with a host's requestNextPage to this listener)
            8 -> {
                val controller = target as PagedListController
                // loadingMore is also what isLastPage returns for this kind.
                controller.loadingMore = true
                controller.host.requestNextPage()
            }
            */
            /* comes in with NotificationsFragment (left out: its adapterReady is private and NotificationsViewModel has no nextCursor; the screen pages through its own scroll listener, so no file creates this kind)
            12 -> {
                val fragment = target as NotificationsFragment
                fragment.adapterReady = true
                val model = fragment.viewModel as NotificationsViewModel
                val cursor = model.nextCursor
                if (cursor != null) {
                    // The "All" selection is sent as a null type, meaning no notification filter.
                    val filter = if (model.selectedFilter != "All") model.selectedFilter else null
                    val repository = model.repository
                    model.request(
                        repository.api.getNotifications(GetNotificationsBody(cursor, type = filter)).map(NotificationMappers.TO_NOTIFICATIONS_PAGE),
                        NotificationsHandler(model, 4),
                        NotificationsHandler(model, 5)
                    )
                }
            }
            */
            else -> {
                val fragment = target as TimelineShowCampaignsFragment
                fragment.adapterAttached = true
                val model = fragment.viewModel as TimelineShowCampaignsViewModel
                // -1 in pageNumber means no more campaigns remain.
                if (model.pageNumber != -1) {
                    model.setLoading(true)
                    model.loadCampaigns()
                }
            }
        }
    }
}
