package com.valvodor.loyalfanscreator.createstory.ui

import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import unnamed.ActionDispatcher
import unnamed.MultiTaskWorker
import unnamed.TaggedLambda
import unnamed.VideoSearchParams
import unnamed.VideoStoreViewState
import unnamed.ViewStateAction
import unnamed.a68

class SelectFromVideoStoreViewModel(
    val repository: MultiTaskWorker,
    private val settings: a68
) : BaseListViewModel<VideoStoreViewState>() {
    /**
     * The first state shows loading with an empty list and page index 0, before any request has
     * run.
     */
    override fun initialState(): VideoStoreViewState {
        val videoList = emptyList<Nothing>()
        return VideoStoreViewState().apply {
            this.videoStoreList = videoList
            this.isLoading = true
            this.nextPageIndex = 0
        }
    }

    /**
     * For both refresh and loadMore, isLoadingPage is raised before the state change and the
     * request.
     */
    override fun refresh() {
        isLoadingPage = true
        setState(ViewStateAction(20))
        withViewState(TaggedLambda(this, 18))
    }

    override fun loadMore() {
        isLoadingPage = true
        setState(ViewStateAction(19))
        // Sends a default VideoSearchParams. Results go to ActionDispatcher with tag 2.
        BaseViewModel.subscribeWithDefaults(
            viewModel = this,
            publisher = repository.loadVideoStore(VideoSearchParams()).doOnResult(ActionDispatcher(this, 2)),
            onSuccess = null,
            onUserError = null,
            flags = 6
        )
    }
}
