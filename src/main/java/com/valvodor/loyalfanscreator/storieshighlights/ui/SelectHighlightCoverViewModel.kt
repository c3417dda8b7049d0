/*
 * Lists the covers a highlight can use. It fetches nothing: loadMore reads the cover items stored
 * in the saved state under highlightList.key (an empty list if absent) and applies them through a
 * VideoListAction. The state starts as an empty list with both flags false.
 */
package com.valvodor.loyalfanscreator.storieshighlights.ui

import androidx.lifecycle.SavedStateHandle
import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel
import unnamed.EventChannel
import unnamed.HighlightCoverItem
import unnamed.HighlightCoverState
import unnamed.HighlightRepositoryHolder
import unnamed.SharedStateHolder
import unnamed.VideoListAction

class SelectHighlightCoverViewModel(
    private val keyValueStore: SavedStateHandle,
    val storiesRepository: HighlightRepositoryHolder,
    val uiMapper: SharedStateHolder,
) : BaseListViewModel<HighlightCoverState>() {
    /**
     * There is no work for refresh here; covers arrive only when loadMore runs.
     */
    override fun refresh() {}

    override fun loadMore() {
        observeViewState(
            VideoListAction(
                keyValueStore.get<List<HighlightCoverItem>>("highlightList.key") ?: emptyList(),
                this
            )
        )
    }

    // Set once the new highlight is saved.
    val mutableCovers = EventChannel<Any>()
    val covers: EventChannel<Any> = mutableCovers

    override fun createInitialState(): HighlightCoverState {
        return HighlightCoverState(emptyList(), false, false)
    }
}
