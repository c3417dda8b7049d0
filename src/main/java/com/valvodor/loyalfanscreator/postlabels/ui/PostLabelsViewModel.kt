package com.valvodor.loyalfanscreator.postlabels.ui

import android.os.Bundle
import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel
import com.valvodor.loyalfanscreator.postlib.model.body.CreatePostLabelBody
import com.valvodor.loyalfanscreator.postlib.model.body.LoadPostLabelsBody
import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel
import unnamed.AccountStore
import unnamed.AndroidResourceHelper
import unnamed.ApiServiceHolder
import unnamed.AppNavigator
import unnamed.AudioPurchaseManager
import unnamed.AudioStoreFetcher
import unnamed.BooleanHolder
import unnamed.CallbackObserver
import unnamed.Disposables
import unnamed.Dispatcher
import unnamed.ErrorConsumers
import unnamed.ErrorReporter3
import unnamed.EventBus
import unnamed.FlowAdapters
import unnamed.FragmentNavigation
import unnamed.LabelFlows
import unnamed.LabelItemAction
import unnamed.LabelResponseMappers
import unnamed.LabelResultMappers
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
import unnamed.RxBase
import androidx.lifecycle.SavedStateHandle
import unnamed.SearchResultHandler
import unnamed.SingleCombiner
import unnamed.SuccessConsumers
import unnamed.UserMappers
import unnamed.UserResponseMappers

class PostLabelsViewModel(
    val dependencies: Dispatcher,
    private val accountProvider: PostApiHelper,
    private val createLabelUseCase: PostApiHelper,
    val navigator: AppNavigator,
    val deleteLabelUseCase: PostApiHelper,
    val savedStateStore: SavedStateHandle,
    val analytics: AudioStoreFetcher,
    private val labelFlowsProvider: AudioPurchaseManager,
    val removeLabelUseCase:  PostApiHelper,
    val resourceProvider: ResourceProvider3,
    val errorReporter: ErrorReporter3,
    private val labelFlows: LabelFlows,
    val eventBus: EventBus,
    val resultHandler: AndroidResourceHelper,
) : BaseListViewModel<LabelsState>() {

    private var searchJob: CallbackObserver? = null
    /**
     * This is assigned only in reload(). Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var labelIds: List<Int>

    override fun createInitialState() = LabelsState().apply {
        labelsList = listOf()
        currentPage = 1
        isLoadMore = true
        searchText = ""
        selectedLabelIds = listOf()
        reloadedLabelId = 1
        deletedLabelId = null
        createLabelLoading = false
        actionLoadingLabelIds = listOf()
        showRefreshLoading =  BooleanHolder(false)
    }

    override fun reload() {
        super.reload()
        // A missing saved-state entry yields an empty list.
        labelIds = savedStateStore.get<List<Int>>("LabelsIds.Key") ?: listOf()

        // Label change events
        val firstFlow = labelFlows.firstFlow
        observeForFlow(FlowAdapters.readOnly(firstFlow, firstFlow), PostLabelsHandler(this, 0), null)
        val secondFlow = labelFlows.secondFlow
        observeForFlow(FlowAdapters.readOnly(secondFlow, secondFlow), PostLabelsHandler(this, 1), null)
        val thirdFlow = labelFlows.thirdFlow
        observeForFlow(FlowAdapters.readOnly(thirdFlow, thirdFlow), PostLabelsHandler(this, 3), null)
        val fourthFlow = labelFlows.fourthFlow
        observeForFlow(FlowAdapters.readOnly(fourthFlow, fourthFlow), PostLabelsHandler(this, 7), null)
        val fifthFlow = labelFlows.fifthFlow
        observeForFlow(FlowAdapters.readOnly(fifthFlow, fifthFlow), PostLabelsHandler(this, 9), null)
        val sixthFlow = labelFlows.sixthFlow
        observeForFlow(FlowAdapters.readOnly(sixthFlow, sixthFlow), PostLabelsHandler(this, 10), null)
        observeForFlow(labelFlowsProvider.firstFlow(), PostLabelsHandler(this, 11), null)
        observeForFlow(labelFlowsProvider.secondFlow(), PostLabelsHandler(this, 12), null)
    }

    override fun onResume() {
        // Drops any in-flight search when the screen resumes, so its result is never applied.
        searchJob?.let { Disposables.dispose(it) }
    }

    override fun loadMore() {
        pagingEnabled = true
        // Every call sends the same request arguments, with an empty query and a fixed 1 where
        // searchLabels passes those values. state.currentPage is never read here.
        val currentUser = accountProvider.api.service.loadCurrentUser()
            .map(UserResponseMappers.body)
            .map(UserMappers.profile)
        // These casts throw ClassCastException if the dispatcher holds other implementations.
        val apiHolder = dependencies.target as ApiServiceHolder
        val actorSlug = (dependencies.accountSource as AccountStore).actorSlug()
        // The current user and the label list are combined, and LabelsResultCallback receives both
        // together.
        fetchData(
            SingleCombiner.combine(
                currentUser,
                apiHolder.service.loadPostLabels(LoadPostLabelsBody(24, 1, "", actorSlug, true))
                    .map(LabelResponseMappers.postLabels)
                    .map(LabelResultMappers.postLabels),
                LabelsResultCallback(this)
            )
        )
    }

    override fun refresh() {
        pagingEnabled = true
        refreshWith(PostLabelsHandler(this, 2))
    }

    override fun onRetry() {
        // The view state is reset before the reload starts.
        observeViewState(ResetAction(3))
        loadMore()
    }

    fun searchLabels(query: String) {
        // Disposing the previous search first keeps an older response from overwriting the result
        // for a newer query.
        searchJob?.let { Disposables.dispose(it) }
        // An empty query makes no network call and is handled by PostLabelsHandler code 4 instead.
        if (query.isEmpty()) {
            observeViewState(PostLabelsHandler(this, 4))
            return
        }

        pagingEnabled = true
        val apiHolder = dependencies.target as ApiServiceHolder
        val actorSlug = (dependencies.accountSource as AccountStore).actorSlug()
        val request = RxBase.applySchedulers(
            apiHolder.service.loadPostLabels(LoadPostLabelsBody(24, 1, query, actorSlug, true))
                .map(LabelResponseMappers.postLabels)
                .map(LabelResultMappers.postLabels)
        )
            .map(SearchResultHandler(6, this, query))
            .subscribe(SuccessConsumers.DEFAULT, ErrorConsumers.DEFAULT)
        // The handle is kept so a later search or onResume can dispose it. Adding it to
        // disposables also ties it to the view model's lifetime.
        searchJob = request as CallbackObserver
        disposables.add(request)
    }

    fun createLabel(name: String) {
        val apiHolder = createLabelUseCase.api
        fetchData(
            apiHolder.service.createPostLabel(CreatePostLabelBody(name))
                .map(LabelResponseMappers.createdLabel)
                .map(LabelResultMappers.createdLabel)
                .map(PostLabelsCallback(this, 1)),
            onError = PostLabelsHandler(this, 6)
        )
    }

    fun openLabelDetails(labelId: Int, postCount: Int, labelName: String) {
        val activity = navigator.getActivity()
        // With no current activity, the navigation is skipped without any error.
        if (activity != null) {
            val detailsFragment = PostTimelineFragment().apply {
                n2(Bundle().apply {
                    putInt("timelineLabelId.key", labelId)
                    putString("labelName.key", labelName)
                    putInt("labelPostCount.key", postCount)
                })
            }
            FragmentNavigation.addFragmentSlideRight(activity, detailsFragment, "PostLabelDetailsFragment")
        }
    }

    fun toLabelItem(labelModel : PostLabelModel, isCreate:Boolean): PostLabelItem {
        // A missing flag counts as false, which selects the PostLabelItemAction handlers below.
        val isForCreate = savedStateStore.get<Boolean>("IsForCreatePost.Key") ?: false
        // Cover slots are filled as follows: slot 1 is the first cover, slot 2 the second, and
        // slot 3 the last cover, only when there are at least 3. With 5 covers that is indexes 0,
        // 1 and 4. With 2 covers, slot 3 is null.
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
        val postId = savedStateStore.get<String>("PostId.key") ?: ""

        val onItemClick: () -> Unit = if (isForCreate) {
            LabelItemAction(this, labelModel, 0)
        } else {
            PostLabelItemAction(this, labelModel, postId, 0)
        }
        val onIconClick: () -> Unit = if (isForCreate) {
            LabelItemAction(this, labelModel, 1)
        } else {
            PostLabelItemAction(this, labelModel, postId, 1)
        }

        // Items always start unselected. The check handler is a LabelItemAction in both modes.
        return PostLabelItem(
            id = labelModel.labelId,
            name = labelModel.labelName,
            postCount = labelModel.postCount,
            imageUrl1 = image1,
            imageUrl2 = image2,
            imageUrl3 = image3,
            isSelected = false,
            addIcon = isCreate,
            onItemClick = onItemClick,
            onIconClick = onIconClick,
            onCheckClick = LabelItemAction(this, labelModel, 2)
        )
    }
}
