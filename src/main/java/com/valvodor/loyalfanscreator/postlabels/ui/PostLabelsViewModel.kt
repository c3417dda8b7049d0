/*
 * Drives a paged list of post labels and reacts to label events. reload reads label ids from saved
 * state and subscribes to several label event sources, each with a differently numbered
 * PostLabelsHandler. loadMore zips the label configuration with a label request, and searchLabels
 * replaces any running search with a new one. onResume restarts an unfinished search. toLabelItem
 * turns label models into items whose click handlers depend on whether the screen was opened for
 * post creation.
 */
package com.valvodor.loyalfanscreator.postlabels.ui

import android.os.Bundle
import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel
import com.valvodor.loyalfanscreator.postlib.model.body.CreatePostLabelBody
import com.valvodor.loyalfanscreator.postlib.model.body.LoadPostLabelsBody
import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel
import unnamed.ReactionsHelper
import unnamed.AndroidResourceHelper
import unnamed.ApiServiceHolder
import unnamed.AppNavigator
import unnamed.AudioPurchaseManager
import unnamed.AudioStoreFetcher
import unnamed.ResultWrapper
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.Dispatcher
import unnamed.ErrorReporter3
import unnamed.EventBus
import unnamed.ResourceUtils
import unnamed.FragmentNavigation
import unnamed.LabelFlows
import unnamed.PostLabelAction
import unnamed.ObservableMappers
import unnamed.LabelsResultCallback
import unnamed.LabelsState
import unnamed.PostApiHelper
import unnamed.PostLabelItem
import unnamed.PostLabelItemAction
import unnamed.PostLabelsCallback
import unnamed.PostLabelsHandler
import unnamed.PostTimelineFragment
import unnamed.ResetAction
import unnamed.ResourceProvider3
import unnamed.RxUtils
import androidx.lifecycle.SavedStateHandle
import unnamed.DispatchingLambda
import io.reactivex.rxjava3.core.Single
import unnamed.LabelConfigurationResult
import unnamed.ResponseMapper4
import com.valvodor.loyalfanscreator.postlib.model.labels.LabelConfigurationModel

class PostLabelsViewModel(
    val dependencies: Dispatcher,
    private val accountProvider: PostApiHelper,
    private val createLabelUseCase: PostApiHelper,
    val navigator: AppNavigator,
    val deleteLabelUseCase: PostApiHelper,
    val savedStateStore: SavedStateHandle,
    val analytics: AudioStoreFetcher,
    val labelFlowsProvider: AudioPurchaseManager,
    val removeLabelUseCase:  PostApiHelper,
    val resourceProvider: ResourceProvider3,
    val errorReporter: ErrorReporter3,
    private val labelFlows: LabelFlows,
    val eventBus: EventBus,
    val resultHandler: AndroidResourceHelper,
) : BaseListViewModel<LabelsState>() {

    /**
     * searchJob and pendingSearchQuery are kept together, so onResume can re-run the exact query
     * whose request had not finished.
     */
    private var searchJob: Disposable? = null
    private var pendingSearchQuery = ""
    /**
     * This is assigned only in reload, so reading it before reload has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var labelIds: List<Int>

    /**
     * The list starts empty and loading, with nextPageIndex 1 and an empty search query.
     */
    override fun createInitialState() = LabelsState().apply {
        labels = listOf()
        nextPageIndex = 1
        isLoading = true
        searchQuery = ""
        flag =  ResultWrapper(false)
    }

    override fun reload() {
        super.reload()
        // An absent key gives an empty list rather than failing.
        labelIds = savedStateStore.get<List<Int>>("LabelsIds.Key") ?: listOf()

        // Label change events
        val firstFlow = labelFlows.subject
        // Each source gets its own PostLabelsHandler number (0, 1, 3, 7, 9, 10, 11, 12), and
        // reusing a number would route two sources to the same handler variant.
        subscribeWithCallbacks(ResourceUtils.toFlow(firstFlow, firstFlow), PostLabelsHandler(this, 0), null)
        val secondFlow = labelFlows.renamedEvents
        subscribeWithCallbacks(ResourceUtils.toFlow(secondFlow, secondFlow), PostLabelsHandler(this, 1), null)
        val thirdFlow = labelFlows.updates
        subscribeWithCallbacks(ResourceUtils.toFlow(thirdFlow, thirdFlow), PostLabelsHandler(this, 3), null)
        val fourthFlow = labelFlows.selections
        subscribeWithCallbacks(ResourceUtils.toFlow(fourthFlow, fourthFlow), PostLabelsHandler(this, 7), null)
        val fifthFlow = labelFlows.labelRemovedEvents
        subscribeWithCallbacks(ResourceUtils.toFlow(fifthFlow, fifthFlow), PostLabelsHandler(this, 9), null)
        val sixthFlow = labelFlows.labelAddedEvents
        subscribeWithCallbacks(ResourceUtils.toFlow(sixthFlow, sixthFlow), PostLabelsHandler(this, 10), null)
        subscribeWithCallbacks(labelFlowsProvider.getEventsFlow(), PostLabelsHandler(this, 11), null)
        subscribeWithCallbacks(labelFlowsProvider.getEventChangesFlow(), PostLabelsHandler(this, 12), null)
    }

    override fun onResume() {
        // Restarts any in-flight search when the screen resumes, so its result is still applied.
        val searchPending = searchJob?.isDisposed == false
        // The old request is disposed before restarting, so two requests for the same query never
        // both update state.
        searchJob?.dispose()
        if (searchPending) searchLabels(pendingSearchQuery)
    }

    override fun loadMore() {
        pagingEnabled = true
        // The configuration is reduced to sortBy, sortDir and the custom label ids as strings. The
        // label request beside it uses the same fixed arguments as searchLabels but with an empty
        // query.
        val labelConfiguration = accountProvider.api.service.getLabelConfiguration()
            .map { ResponseMapper4.labelConfigurationGetter.apply(it) as LabelConfigurationModel }
            .map { LabelConfigurationResult(it.sortBy, it.sortDir, it.customLabelsList.map(Int::toString)) }
        // Both casts throw ClassCastException if the dispatcher carries other types.
        val apiHolder = dependencies.target as ApiServiceHolder
        val actorSlug = (dependencies.extra as ReactionsHelper).getLoggedInUserSlug()
        // The label configuration and the label list are combined, and LabelsResultCallback
        // receives both together.
        subscribeWithCallbacks(
            Single.zip(
                labelConfiguration,
                apiHolder.service.loadPostLabels(LoadPostLabelsBody(24, 1, "", actorSlug, true))
                    .map(ObservableMappers.postLabelsMapper)
                    .map(ObservableMappers.labelsPageMapper),
                LabelsResultCallback(this)
            )
        )
    }

    override fun refresh() {
        // Unlike loadMore, refresh issues no request here. It only applies handler 2 to the state.
        pagingEnabled = true
        updateState(PostLabelsHandler(this, 2))
    }

    override fun onRetry() {
        // The reset is applied to state before loadMore subscribes, so the new result lands on
        // reset state.
        updateState(ResetAction(3))
        loadMore()
    }

    fun searchLabels(query: String) {
        // Disposing first stops a slower response for an earlier query from overwriting the result
        // for this one.
        searchJob?.dispose()
        // For an empty query, handler 4 updates state and no request is made. The disposed
        // searchJob means onResume will not restart anything.
        if (query.isEmpty()) {
            updateState(PostLabelsHandler(this, 4))
            return
        }

        pagingEnabled = true
        val apiHolder = dependencies.target as ApiServiceHolder
        val actorSlug = (dependencies.extra as ReactionsHelper).getLoggedInUserSlug()
        // State is updated inside map, with the page's labels, next page and query, as each
        // response arrives.
        val request = RxUtils.applySchedulers(
            apiHolder.service.loadPostLabels(LoadPostLabelsBody(24, 1, query, actorSlug, true))
                .map(ObservableMappers.postLabelsMapper)
                .map(ObservableMappers.labelsPageMapper)
        )
            .map { page -> updateState(DispatchingLambda(page.labelsList, page.nextPage, query, this, 8)) }
            .subscribe({ }, { })
        // These fields are recorded after subscribing so onResume can restart the same query.
        searchJob = request
        pendingSearchQuery = query
        // Adding the request to disposables ties its lifetime to the view model's disposables
        // collection as well as to searchJob.
        disposables.add(request)
    }

    fun createLabel(name: String) {
        // A successful creation goes through PostLabelsCallback variant 1, and a failure goes to
        // PostLabelsHandler variant 6.
        val apiHolder = createLabelUseCase.api
        subscribeWithCallbacks(
            apiHolder.service.createPostLabel(CreatePostLabelBody(name))
                .map(ObservableMappers.createdLabelMapper)
                .map(PostLabelsCallback(this, 1)),
            onError = PostLabelsHandler(this, 6)
        )
    }

    fun openLabelDetails(labelId: Int, postCount: Int, labelName: String) {
        // When no activity is available the call does nothing.
        val activity = navigator.getActivity()
        if (activity != null) {
            val detailsFragment = PostTimelineFragment().apply {
                arguments = Bundle().apply {
                    putInt("timelineLabelId.key", labelId)
                    putString("labelName.key", labelName)
                    putInt("labelPostCount.key", postCount)
                }
            }
            FragmentNavigation.addFragmentSlideRight(activity, detailsFragment, "PostLabelDetailsFragment")
        }
    }

    fun toLabelItem(labelModel : PostLabelModel, isCreate:Boolean): PostLabelItem {
        val isForCreate = savedStateStore.get<Boolean>("IsForCreatePost.Key") ?: false
        // Covers map as: first, then second if present, then the last one only when there are at
        // least three. With 2 covers the third is null; with 5 it is cover index 4, not 2.
        val image1 = labelModel.labelCovers.firstOrNull()?.small
        val image2 = if (labelModel.labelCovers.isNotEmpty()) {
            labelModel.labelCovers.getOrNull(1)?.small
        }
        else {
            null
        }
        val image3 = if (labelModel.labelCovers.isNotEmpty() && labelModel.labelCovers.size >= 3) {
            labelModel.labelCovers.last().small
        }
        else {
            null
        }
        // A missing post id becomes an empty string, which is then passed to PostLabelItemAction.
        val postId = savedStateStore.get<String>("PostId.key") ?: ""

        // In create mode the item and icon clicks use PostLabelAction variants 0 and 1. Otherwise
        // they use PostLabelItemAction with the post id.
        val onItemClick: () -> Unit = if (isForCreate) {
            PostLabelAction(this, labelModel, 0)
        } else {
            PostLabelItemAction(this, labelModel, postId, 0)
        }
        val onIconClick: () -> Unit = if (isForCreate) {
            PostLabelAction(this, labelModel, 1)
        } else {
            PostLabelItemAction(this, labelModel, postId, 1)
        }

        // Items always start unselected. The check handler is a PostLabelAction in both modes.
        return PostLabelItem(
            id = labelModel.labelId,
            labelName = labelModel.labelName,
            numberOfPosts = labelModel.postCount,
            firstCover = image1,
            secondCover = image2,
            thirdCover = image3,
            isInCustomOrderMode = false,
            isLabelSelected = false,
            addLabelToPostClickListener = onItemClick,
            removeLabelFromPostClickListener = onIconClick,
            postLabelClickListener = PostLabelAction(this, labelModel, 2)
        )
    }
}
