/*
 * Holds the state of a video store screen and turns user actions into state changes, page loads,
 * deletions and navigation. Screen events come into handleEvent, which maps each one to an action
 * for onAction, and onAction either updates the single VideoStoreUiState flow or starts a
 * coroutine or a fragment transaction. Lists load through loadVideos, which resets paging and
 * fetches page 1, while loadMore appends later pages using the page counter and the isLoadingMore
 * flag. Both loaders go through fetchPage, which turns a missing repository or a failed call into
 * null. The grid or list choice is kept in shared preferences, so it survives a new instance of
 * this view model.
 */
package com.valvodor.loyalfanscreator.videostore.viewmodel

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope

import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import com.valvodor.loyalfanscreator.postlib.model.body.DeletePostBody
import com.valvodor.loyalfanscreator.videostore.event.VideoStoreEvent
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.videostorelib.model.VideoStoreFilters

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await

import unnamed.ClearAllAction
import unnamed.ClearFiltersAction
import unnamed.ClearFocusAction
import unnamed.ClearSelectionAction
import unnamed.CollapseFiltersAction
import unnamed.ConfirmDeleteVideoEvent
import unnamed.CreatePostAction
import unnamed.EmptyValue
import unnamed.FilterInterface
import unnamed.FiltersRepository
import unnamed.FragmentNavigation
import unnamed.HideBannerAction
import unnamed.LoadMoreAction
import unnamed.OpenDiscountsAction
import unnamed.OpenNewDiscountAction
import unnamed.OpenPostDetailAction
import unnamed.OpenPostMenuAction
import unnamed.PinVideoId
import unnamed.PostInteractor
import unnamed.PostsRepository
import unnamed.PreferencesStore2
import unnamed.RemoveLengthFilter
import unnamed.RemovePriceFilter
import unnamed.ResetFiltersAction
import unnamed.RetryAction
import unnamed.SetSearchTextAction
import unnamed.ShowFilterSheetAction
import unnamed.ShowItemOptions
import unnamed.ShowSortMenuAction
import unnamed.SwitchToGridAction
import unnamed.SwitchToListAction
import unnamed.ToggleAutoplayAction
import unnamed.UnpinVideoAction
import unnamed.UserSession
import unnamed.VideoSelectedForDiscount
import unnamed.VideoStoreItem
import unnamed.VideoStoreRepository
import unnamed.VideoStoreUiState
import unnamed.AppNavigator
import unnamed.ApplyFiltersAction
import unnamed.ApplySearchAction

/**
 * The store repository, post interactor and session may be null; a null store repository makes
 * every page fetch return null, and a null post interactor makes deletion do nothing.
 */
class VideoStoreViewModel(
    private val videoStoreRepository: VideoStoreRepository?,
    private val postInteractor: PostInteractor?,
    private val userSession: UserSession?,
    private val postsRepository: PostsRepository,
    private val filtersRepository: FiltersRepository,
    private val preferencesStore: PreferencesStore2,
    private val navigator: AppNavigator
) : BaseComposeViewModel<FilterInterface, VideoStoreUiState>() {

    /**
     * Read once at construction, defaulting to grid when nothing is stored; setGridView writes the
     * same key, so the next instance starts in the last chosen layout.
     */
    private val initialGridView = preferencesStore.preferences.getBoolean("key.viewstate.videostore", true)
    /**
     * isLoading starts true, so the screen shows loading until the first loadVideos finishes and
     * sets it to false.
     */
    private val _state = MutableStateFlow(
            VideoStoreUiState(
                    isLoading = true,
                    isRefreshing = false,
                    videos = emptyList(),
                    searchInput = "",
                    isGridView = initialGridView,
                    selectedFilters = VideoStoreFilters(),
                    selectedVideosForDiscount = emptyList(),
                    isVideoSelectionEnabled = false,
                    isMoreOptionsVisible = false,
                    isFiltersVisible = false,
                    itemOptionsVideoId = null,
                    deleteConfirmationVideoId = null
            )
    )
    val state: StateFlow<VideoStoreUiState> = _state.asStateFlow()
    private val _events = Channel<Any>(Channel.BUFFERED)
    val events: Flow<Any> = _events.receiveAsFlow()
    /**
     * Next page number loadMore will ask for, or -1 when there are no more pages; loadVideos
     * fetches page 1 itself and then sets this to 2 or -1.
     */
    private var page = 1
    /**
     * Both jobs are kept so that a new load can cancel them before a page from an older search or
     * filter lands in the list.
     */
    private var loadJob: Job? = null
    private var loadMoreJob: Job? = null
    /**
     * Stops loadMore from starting a second fetch while one is still running.
     */
    private var isLoadingMore = false

    /**
     * The preference is written before the state changes, so the stored layout and the shown
     * layout agree after every switch.
     */
    private fun setGridView(isGridView: Boolean) {
        preferencesStore.preferences.edit().putBoolean("key.viewstate.videostore", isGridView).apply()
        _state.update { current -> current.copy(isGridView = isGridView) }
    }

    /**
     * Single entry point for all actions; some branches call onAction again with another action,
     * such as closing a menu after a layout change.
     */
    fun onAction(action: FilterInterface) {
        when (action) {
            is ApplyFiltersAction -> applyFilters(action.filters)
            // Default filters are applied, and that triggers a fresh load from page 1.
            ClearFiltersAction -> applyFilters(VideoStoreFilters())
            is RemovePriceFilter -> {
                val currentFilters = _state.value.selectedFilters
                // A copy of the filters without action.value among the price filters is applied,
                // which reloads the list; the length filters and the downloadable flag stay as
                // they were.
                applyFilters(currentFilters.copy(videoPriceFilters = currentFilters.videoPriceFilters - action.value))
            }
            is RemoveLengthFilter -> {
                val currentFilters = _state.value.selectedFilters
                applyFilters(currentFilters.copy(videoLengthFilters = currentFilters.videoLengthFilters - action.value))
            }
            ResetFiltersAction -> {
                    val currentFilters = _state.value.selectedFilters
                    // Only the downloadable flag is cleared; price and length filters are kept,
                    // and the list reloads with them.
                    applyFilters(currentFilters.copy(isDownloadable = false))
            }
            LoadMoreAction -> loadMore()
            // isRefreshing is set before the reload; loadVideos sets it back to false when its
            // first page arrives, whether or not the call succeeded.
            RetryAction -> {
                _state.update { current ->
                    current.copy(isRefreshing = true)
                }
                reload(_state.value.searchInput)
            }
            // Reloads with the current search text and filters, starting again from page 1.
            EmptyValue -> reload(_state.value.searchInput)
            is ApplySearchAction -> reload(action.query)

            // UI Actions
            SwitchToGridAction -> {
                setGridView(true)
                // ClearFocusAction hides the more-options menu after the layout change.
                onAction(ClearFocusAction) // Close the options menu
            }
            SwitchToListAction -> {
                setGridView(false)
                onAction(ClearFocusAction) // Close the options menu
            }
            ShowSortMenuAction -> {
                _state.update { current -> current.copy(isFiltersVisible  = true) }
            }
            ShowFilterSheetAction -> {
                _state.update { current -> current.copy(isMoreOptionsVisible = true) }
            }
            ClearFocusAction -> {
                _state.update { current -> current.copy(isMoreOptionsVisible = false) }
            }
            CollapseFiltersAction -> {
                _state.update { current -> current.copy(isFiltersVisible = false) }
            }

            // Item Actions
            is OpenPostDetailAction -> {
                val postId = action.postId
                // When the navigator has no activity, nothing opens.
                navigator.getActivity()?.let { activity ->
                    val fragment = newScreen(activity, "unnamed.PostDetailsFragment")
                    val args = Bundle()
                    // The post id goes under the timeline post key, and the flag marks the post as
                    // coming from the video store.
                    args.putString(".timelinePost.id", postId)
                    args.putBoolean(".isVideoStorePost.key", true)
                    fragment.arguments = args
                    FragmentNavigation.addFragmentSlideRight(
                            activity,
                            fragment,
                            "PostDetailsFragmentTag"
                    )
                }
            }

            is ShowItemOptions -> {
                // The id of the video whose options are shown; HideBannerAction sets it back to
                // null.
                _state.update { current -> current.copy(itemOptionsVideoId = action.videoId) }
            }
            HideBannerAction -> {
                _state.update { current -> current.copy(itemOptionsVideoId = null) }
            }

            is PinVideoId -> {
                val videoId = action.videoId
                // The item menu is closed first, by clearing itemOptionsVideoId.
                onAction(HideBannerAction) // Close the menu
                viewModelScope.launch {
                }
            }
            is UnpinVideoAction -> {
                val videoId = action.videoId
                onAction(HideBannerAction) // Close the menu
                viewModelScope.launch {
                }
            }
            is OpenPostMenuAction -> {
                // The item is found by id in the loaded list; when there is no match or the item
                // has no post, nothing opens.
                val videoItem = _state.value.videos.find { item -> item.id == action.videoId }
                videoItem?.post?.let { postModel ->
                    AppNavigator.openEditPost(navigator, postModel, 0)
                }
            }

            // Search Action
            is SetSearchTextAction -> {
                // handleEvent maps AskDelete here, so deleteConfirmationVideoId holds the id of
                // the video waiting for the user to confirm deletion.
                _state.update { current -> current.copy(deleteConfirmationVideoId = action.text) }
                
            }
            // Dismiss from the screen maps here and clears the pending id, so nothing is deleted.
            ClearAllAction -> {
                _state.update { current ->
                    current.copy(deleteConfirmationVideoId = null)
                }

            }
            // Delete Action
            is ConfirmDeleteVideoEvent -> {
                // The id is read from the action before the state changes, so clearing
                // deleteConfirmationVideoId does not lose it.
                val videoId = action.videoId
                // Hide the confirmation dialog
                _state.update { current ->
                    current.copy(
                        deleteConfirmationVideoId = null
                    )
                }
                viewModelScope.launch {
                    // Deleted on the backend, then dropped from the list; a failed call keeps it.
                    val service = postInteractor?.service ?: return@launch
                    // await suspends until the Rx call finishes; any error, or a null interactor
                    // or service, leaves the list unchanged.
                    if (runCatching { service.deletePost(DeletePostBody(videoId)).await() }.isSuccess) {
                        _state.update { current -> current.copy(videos = current.videos.filter { it.id != videoId }) }
                    }
                }
            }

            // Videos Store item selection
            
            ToggleAutoplayAction -> {
                // Turns on selection mode for picking videos for a discount; ClearSelectionAction
                // turns it off again.
                _state.update { currentState ->
                    currentState.copy(isVideoSelectionEnabled = true)
                }
            }
            
            is VideoSelectedForDiscount -> {
                val post = action.video
                val isSelected = action.isSelected
                // Add or drop the post in the list of videos selected for a discount
                val newList = _state.value.selectedVideosForDiscount.toMutableList()
                // The selected list holds at most one entry per post id, so selecting an already
                // selected post does not add it twice.
                if (isSelected) {
                    if (newList.none { it.id == post.id }) {
                        newList.add(post)
                    }
                } else {
                    // Deselecting removes every entry with that post id.
                    newList.removeAll { it.id == post.id }
                }
                // The selected list was built from the state read above; the update then marks the
                // matching item in the shown list with the same flag.
                _state.update { currentState ->
                    // Also update the `isSelected` flag on the item itself in the UI list
                    val updatedUiList = currentState.videos.map {
                        // This matches because toVideoStoreItems sets id to the post id.
                        if (it.id == post.id) it.copy(isSelectedForDiscount = isSelected) else it
                    }
                    // Update the state with both modified lists
                    currentState.copy(
                            videos = updatedUiList,
                            selectedVideosForDiscount = newList
                    )
                }
            }

            // Clear All Action
            ClearSelectionAction -> {
                // Every item is unmarked and the selected list is emptied, so both stay
                // consistent, and selection mode ends.
                _state.update { currentState ->
                    val updatedUiList = currentState.videos.map {
                        it.copy(isSelectedForDiscount = false)
                    }
                    currentState.copy(
                            videos = updatedUiList,
                            selectedVideosForDiscount = emptyList(),
                            isVideoSelectionEnabled = false
                    )
                }
            }

            OpenDiscountsAction -> {
                // Opens the discounts screen through the navigator's settings routing.
                navigator.openSettingsOptions("VideoStoreDiscounts")
            }

            OpenNewDiscountAction -> {
                // putParcelableArrayList needs an ArrayList, so the immutable list is copied into
                // one.
                val selectedVideos = ArrayList(_state.value.selectedVideosForDiscount)
                
                navigator.getActivity()?.let { activity ->
                    val fragment = newScreen(activity, "unnamed.NewVideoStoreDiscountFragment")
                    val args = Bundle()
                    args.putParcelableArrayList(
                            "selectedVideos.key",
                            selectedVideos
                    )
                    fragment.arguments = args
                    FragmentNavigation.addFragmentSlideRight(
                            activity,
                            fragment,
                            "NewVideoStoreDiscountFragment"
                    )
                }
            }

            CreatePostAction -> {
                navigator.getActivity()?.let { activity ->
                    val fragment = newScreen(activity, "unnamed.CreatePostFragment")
                    val args = Bundle()
                    args.putBoolean(".openForVideoStore.key", true)
                    // A null scheduled date is passed along with the video store flag.
                    args.putSerializable(".videoStoreScheduledDate.key", null)
                    fragment.arguments = args
                    FragmentNavigation.addFragmentSlideRight(
                            activity,
                            fragment,
                            "CreatePostScreen"
                    )
                }
            }
        }
    }

    /** Screens of other parts are made by class name through the activity's fragment factory. */
    private fun newScreen(activity: FragmentActivity, className: String): Fragment =
            activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, className)

    // Wraps each post in a store item, keeping its pinned flag and starting unselected
    private fun toVideoStoreItems(posts: List<PostModel>): List<VideoStoreItem> {
        return posts.map { post -> VideoStoreItem(post.id, post.pinned, false, post) }
    }

    /** One page of the store as items, or null when there is no store or the call failed. */
    private suspend fun fetchPage(search: String, filter: VideoStoreFilters, pageNumber: Int): List<VideoStoreItem>? {
        // A missing repository gives the same null as a failed call, so callers handle both in one
        // way.
        val repository = videoStoreRepository ?: return null
        // A CancellationException is thrown again so that a cancelled job ends instead of counting
        // as a failed page; any other error becomes null.
        return runCatching { repository.loadPage(search, filter, pageNumber) }
            .onFailure { if (it is CancellationException) throw it }
            .map { toVideoStoreItems(it.videoStoreList) }
            .getOrNull()
    }

    /**
     * The filters are stored first, because loadVideos reads the search text from the state and
     * the screen shows the new filters while loading.
     */
    private fun applyFilters(
            filter: VideoStoreFilters
    ) {
        _state.update { current ->
            current.copy(selectedFilters = filter)
        }
        loadVideos(_state.value.searchInput, filter)
    }

    /**
     * Keeps the current filters and replaces only the search text.
     */
    private fun reload(search: String) {
        loadVideos(search, _state.value.selectedFilters)
    }

    /**
     * Public with defaults, so a caller can reload with the current search and filters; every
     * reload starts from page 1.
     */
    fun loadVideos(
            search: String = _state.value.searchInput,
            filter: VideoStoreFilters = _state.value.selectedFilters
    ) {
        // Both jobs are cancelled, so a slower earlier load or append cannot overwrite or extend
        // the new list.
        loadJob?.cancel()
        loadMoreJob?.cancel()
        page = 1
        // A cancelled loadMore job may not have lowered its flag, so it is reset here; otherwise
        // loadMore would stay blocked.
        isLoadingMore = false
        // The search text is saved now, so later loadMore calls page through the same query.
        _state.update { current ->
            current.copy(isLoading = true, searchInput = search)
        }
        loadJob = viewModelScope.launch {
            val items = fetchPage(search, filter, 1)
            // A failed load shows an empty list; the next page is 2 unless the first came back empty.
            page = if (items.isNullOrEmpty()) -1 else 2
            _state.update { current ->
                current.copy(isLoading = false, isRefreshing = false, videos = items ?: emptyList())
            }
        }
    }

    /**
     * The screen's start. This version keeps no store-event subscriptions to open here (the
     * collectors of VideoStoreCollector2 read another version's flows); the list comes from loadVideos.
     */
    fun onScreenStarted() {
    }

    /** The screen's events (VideoStoreContent) as this view model's actions. */
    fun handleEvent(event: VideoStoreEvent) {
        // Filters are read once, up front; SetDownloadable and RemoveFilter build their actions
        // from this snapshot.
        val filters = _state.value.selectedFilters
        when (event) {
            // Refresh goes through RetryAction, so the refresh indicator turns on before
            // reloading.
            VideoStoreEvent.Refresh -> onAction(RetryAction)
            VideoStoreEvent.Dismiss -> onAction(ClearAllAction)
            is VideoStoreEvent.Delete -> onAction(ConfirmDeleteVideoEvent(event.videoId))
            is VideoStoreEvent.Search -> onAction(ApplySearchAction(event.query))
            is VideoStoreEvent.ShowOptions -> onAction(ShowItemOptions(event.videoId))
            VideoStoreEvent.HideOptions -> onAction(HideBannerAction)
            is VideoStoreEvent.OpenDetails -> onAction(OpenPostDetailAction(event.postId))
            is VideoStoreEvent.AskDelete -> onAction(SetSearchTextAction(event.videoId))
            is VideoStoreEvent.Edit -> onAction(OpenPostMenuAction(event.videoId))
            VideoStoreEvent.ShowFilters -> onAction(ShowSortMenuAction)
            VideoStoreEvent.HideFilters -> onAction(CollapseFiltersAction)
            is VideoStoreEvent.ShowAsGrid -> onAction(if (event.grid) SwitchToGridAction else SwitchToListAction)
            // HideDisplayOptions closes the display menu. For RemoveFilter below, the key
            // "download" resets the downloadable flag, a key found among the price filters removes
            // that price, and any other key is removed from the length filters.
            VideoStoreEvent.HideDisplayOptions -> onAction(ClearFocusAction)
            is VideoStoreEvent.SetDownloadable -> onAction(ApplyFiltersAction(filters.copy(isDownloadable = event.downloadable)))
            is VideoStoreEvent.RemoveFilter -> onAction(
                when (event.key) {
                    "download" -> ResetFiltersAction
                    in filters.videoPriceFilters -> RemovePriceFilter(event.key)
                    else -> RemoveLengthFilter(event.key)
                }
            )
            VideoStoreEvent.NewDiscount -> onAction(OpenNewDiscountAction)
            VideoStoreEvent.ClearSelection -> onAction(ClearSelectionAction)
            VideoStoreEvent.LoadMore -> onAction(LoadMoreAction)
        }
    }

    /**
     * Appends the next page to the current list, using the search text and filters from the state
     * at the time of the call.
     */
    private fun loadMore() {
        // Returns at once when the last page came back empty (page is -1) or a fetch is still
        // running.
        if (page == -1 || isLoadingMore) return
        val stateSnapshot = _state.value
        loadMoreJob =
                viewModelScope.launch {
                    // The flag is raised inside the job and lowered after the fetch, so a LoadMore
                    // arriving while the fetch is suspended returns at the guard.
                    isLoadingMore = true
                    val items = fetchPage(stateSnapshot.searchInput, stateSnapshot.selectedFilters, page)
                    // On failure the page stays, so the next load-more asks for it again.
                    if (items != null) {
                        // For example, if page 3 returns items, page becomes 4; if it returns
                        // nothing, page becomes -1 and no further appends run.
                        page = if (items.isEmpty()) -1 else page + 1
                        // The update reads the current list, so changes made while the fetch ran,
                        // such as a deletion, are kept.
                        _state.update { current -> current.copy(videos = current.videos + items) }
                    }
                    // Lowered on success and on failure alike, so a failed page can be tried again
                    // by the next LoadMore.
                    isLoadingMore = false
                }
    }

    
}
