package com.valvodor.loyalfanscreator.createstory.ui

import androidx.lifecycle.SavedStateHandle
import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel
import com.valvodor.loyalfanscreator.videostorelib.model.VideoStoreResult
import unnamed.ActionDispatcher
import io.reactivex.rxjava3.core.Single
import unnamed.MultiTaskWorker
import unnamed.TaggedLambda
import unnamed.VideoStore
import unnamed.VideoSearchParams
import unnamed.VideoStoreViewState
import unnamed.ViewModelUpdateAction
import unnamed.ViewStateAction

class SelectFromVideoStoreViewModel(
    val repository: MultiTaskWorker,
    val preference: SavedStateHandle
) : BaseListViewModel<VideoStoreViewState>() {
    /** True while a page is being requested. */
    var isLoading = false

    /** Set once the picker's search has run. */
    var isSearching = false

    /**
     * The videos a search answered, in place of the list shown before. The search asked for page 1, so a next page
     * is kept only when the answer names a later one.
     */
    fun mapSearchResult(result: VideoStoreResult): VideoStoreViewState =
        VideoStoreViewState(nextPageIndex = 1).also { ViewModelUpdateAction(20, result, this).invoke(it) }

    /** Shows the state [request] answers. */
    fun execute(request: Single<VideoStoreViewState>) = subscribeWithDefaults(request, { state -> updateState { state } })

    /**
     * The first state shows loading with an empty list and page index 0, before any request has
     * run.
     */
    override fun createInitialState(): VideoStoreViewState {
        val videoList = mutableListOf<VideoStore>()
        return VideoStoreViewState().apply {
            this.videoStoreList = videoList
            this.isLoading = true
            this.nextPageIndex = 0
        }
    }

    /**
     * For both refresh and loadMore, isLoading is raised before the state change and the
     * request.
     */
    override fun refresh() {
        isLoading = true
        updateState(ViewStateAction(20))
        withViewState { TaggedLambda(this@SelectFromVideoStoreViewModel, 18).invoke(this) }
    }

    override fun loadMore() {
        isLoading = true
        updateState(ViewStateAction(19))
        // Sends a default VideoSearchParams. Results go to ActionDispatcher with tag 2.
        subscribeWithDefaults(repository.loadVideoStore(VideoSearchParams()).doOnSuccess(ActionDispatcher(this, 2)))
    }
}
