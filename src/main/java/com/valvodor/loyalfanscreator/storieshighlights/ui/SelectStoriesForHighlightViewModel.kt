/*
 * Pages through the story archive so stories can be picked for a highlight. refresh and loadMore
 * both turn paging on; loadMore requests the page named by nextPageIndex and hands the result to
 * SelectStoriesCallbacks. Toggling replaces highlightsList with a copy of every given story either
 * picked or unpicked, and selectItems returns the picked ones.
 */
package com.valvodor.loyalfanscreator.storieshighlights.ui

import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel
import com.valvodor.loyalfanscreator.storieslib.model.LoadStoriesArchiveBody
import unnamed.HighlightRepositoryHolder
import unnamed.HighlightToAddItem
import unnamed.ListAction
import unnamed.ResponseMapper
import unnamed.SelectStoriesCallbacks
import unnamed.SelectStoriesForHighlightViewState
import unnamed.StoryArchiveModel
import unnamed.VariantHelper

class SelectStoriesForHighlightViewModel(
    private val storiesRepository: HighlightRepositoryHolder,
) : BaseListViewModel<SelectStoriesForHighlightViewState>() {
    /**
     * Paging is switched on before the state is handed to callback variant 1.
     */
    override fun refresh() {
        pagingEnabled = true
        withViewState(SelectStoriesCallbacks(this, 1))
    }

    override fun loadMore() {
        pagingEnabled = true
        // Each call requests the archive page held in nextPageIndex. The result goes to callback
        // variant 0.
        subscribeWithDefaults(
            storiesRepository.loadArchive(LoadStoriesArchiveBody(20, viewState.nextPageIndex))
                .map(VariantHelper.TYPE_ONE)
                .map(ResponseMapper.storiesMapper),
            SelectStoriesCallbacks(this, 0)
        )
    }

    override fun createInitialState(): SelectStoriesForHighlightViewState {
        return SelectStoriesForHighlightViewState(
            highlightsList = emptyList(),
            nextPageIndex = 1,
            isLoading = true,
            highlightSelectedList = emptyList(),
        )
    }

    /**
     * The state is updated with ListAction(26) first, and the archive request is then repeated;
     * loadMore reads nextPageIndex at call time.
     */
    override fun onRetry() {
        observeViewState(ListAction(26))
        loadMore()
    }

    /** Hands the stories picked, in the archive's order, to [onSelected]. */
    fun selectItems(onSelected: (List<HighlightToAddItem>) -> Unit) {
        onSelected(viewState.highlightsList.filter { it.isSelected })
    }

    /** Picks every story of [stories], or none when all of them are picked already. */
    fun toggleIsSelected(stories: List<HighlightToAddItem>) {
        // For [picked, unpicked], select is true and both become picked; for [picked, picked] both
        // become unpicked. An empty list gives false and leaves highlightsList empty.
        val select = !stories.all { it.isSelected }
        observeViewState { highlightsList = stories.map { it.copy(isSelected = select) } }
    }

    companion object {
        fun StoryArchiveModel.toHighlightItem() = HighlightToAddItem(
            id = storyId,
            highlightCoverUrl = highlightPoster ?: highlightCover,
            highlightDate = createdAt?.date,
        )
    }
}
