/*
 * Backs the highlight editor. The highlight's id, cover URL, title and stories are read from the
 * SavedStateHandle, and each story becomes both a cover choice and an already picked entry. reload
 * requests the first archive page and also listens to hasChanges' subject, passing results to
 * EditHighlightCallbacks. Edits made through execute go through updateState. When a saved-state
 * key is missing, its value falls back to an empty string or an empty list, so an editor opened
 * without stories starts with empty lists.
 */
package com.valvodor.loyalfanscreator.storieshighlights.ui

import androidx.lifecycle.SavedStateHandle
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.storieslib.model.LoadStoriesArchiveBody
import com.valvodor.loyalfanscreator.storieslib.model.StoryItemModel
import unnamed.AllowAudioDownloadState
import unnamed.EditHighlightCallbacks
import unnamed.EditHighlightViewState
import unnamed.EventChannel
import unnamed.HighlightCoverItem
import unnamed.HighlightRepositoryHolder
import unnamed.HighlightToAddItem
import unnamed.ResponseMapper
import unnamed.SharedStateHolder
import unnamed.StoriesRepository
import unnamed.StoryArchiveModel
import unnamed.VariantHelper

class EditHighlightViewModel(
    val storiesRepository: HighlightRepositoryHolder,
    savedStateHandle: SavedStateHandle,
    val highlightRepository: StoriesRepository,
    val uiMapper: SharedStateHolder,
    val hasChanges: AllowAudioDownloadState,
) : BaseViewModel<EditHighlightViewState>() {

    val highlightId = savedStateHandle.get<String>("highlightId.key") ?: ""
    val coverUrl = savedStateHandle.get<String>("highlightCoverUrl.key") ?: ""
    val highlightTitle = savedStateHandle.get<String>("highlightTitle.key") ?: ""
    val stories = savedStateHandle.get<List<StoryItemModel>>("highlightStories.key") ?: emptyList()

    /**
     * Each public channel below is the very same instance as the private one it wraps, declared
     * with the same type.
     */
    private val _coverState = EventChannel<EditHighlightViewState>()
    val coverState: EventChannel<EditHighlightViewState> = _coverState
    private val _storiesState = EventChannel<EditHighlightViewState>()
    val storiesState: EventChannel<EditHighlightViewState> = _storiesState

    /**
     * Every passed story is listed as picked, in the order received, with the same values as
     * highlightsSelectedList in the initial state. The poster is used as the preview when present,
     * and the story file otherwise.
     */
    val storyItems = ArrayList<HighlightToAddItem>(stories.size).apply {
        // indexOf returns the first equal model. For stories [a, b] the indexes are 0 and 1, while
        // two equal entries would both get the first one's index.
        stories.forEach { model ->
            HighlightToAddItem(
                id = model.id,
                highlightCoverUrl = model.posterUrl ?: model.storyFileUrl,
                highlightDate = model.createdAt?.date,
                isSelected = true,
                indexInSelectedList = stories.indexOf(model),
            ).also { add(it) }
        }
    }

    /**
     * Cover choices are built the same way as highlightCoversList in the initial state, so a story
     * with a poster shows the poster and one without shows its file.
     */
    val selectableStories = ArrayList<HighlightCoverItem>(stories.size).apply {
        stories.forEach { model ->
            HighlightCoverItem(
                id = model.id,
                coverUrl = model.posterUrl ?: model.storyFileUrl,
                // the story is the current cover when its file or its poster is the cover URL
                isSelected = model.storyFileUrl == coverUrl || model.posterUrl == coverUrl,
                highlightDate = model.createdAt?.date,
            ).also { add(it) }
        }
    }

    /**
     * The base reload runs first, then the archive load for page 1, the same page that
     * nextPageIndex names in the initial state.
     */
    override fun reload() {
        super.reload()

        // The response is mapped by VariantHelper.TYPE_ONE and then by
        // ResponseMapper.storiesMapper before EditHighlightCallbacks variant 0 gets it.
        subscribeWithDefaults(
            storiesRepository.loadArchive(LoadStoriesArchiveBody(20, 1))
                .map(VariantHelper.TYPE_ONE)
                .map(ResponseMapper.storiesMapper),
            EditHighlightCallbacks(this, 0)
        )

        // Events from hasChanges' subject go to callback variant 3 alongside the archive
        // load.
        collectFlowWithCallbacks(
            hasChanges.subject,
            EditHighlightCallbacks(this, 3),
            { }
        )
    }

    /**
     * Runs one step of the editor on the state (a title typed, a story added or removed, a cover
     * picked, the save) and shows the outcome.
     */
    fun execute(step: (EditHighlightViewState) -> Any?) = updateState(step)

    /**
     * The editor starts loading with the save button off and not spinning, tab 0 chosen and an
     * empty archive list. The cover choices and picked stories are built again from stories here,
     * as new lists separate from the fields above.
     */
    override fun createInitialState(): EditHighlightViewState {
        return EditHighlightViewState(
            highlightCoversList = ArrayList<HighlightCoverItem>(stories.size).apply {
                stories.forEach { model ->
                    HighlightCoverItem(
                        id = model.id,
                        coverUrl = model.posterUrl ?: model.storyFileUrl,
                        isSelected = model.storyFileUrl == coverUrl || model.posterUrl == coverUrl,
                        highlightDate = model.createdAt?.date,
                    ).also { add(it) }
                }
            },
            highlightsList = emptyList(),
            isLoading = true,
            nextPageIndex = 1,
            isSaveButtonLoading = false,
            isSaveButtonEnabled = false,
            tabSelectedIndex = 0,
            highlightsSelectedList = ArrayList<HighlightToAddItem>(stories.size).apply {
                stories.forEach { model ->
                    HighlightToAddItem(
                        id = model.id,
                        highlightCoverUrl = model.posterUrl ?: model.storyFileUrl,
                        highlightDate = model.createdAt?.date,
                        isSelected = true,
                        indexInSelectedList = stories.indexOf(model),
                    ).also { add(it) }
                }
            },
        )
    }

    companion object {
        /**
         * Maps an archive entry to a pickable story, preferring highlightPoster and falling back
         * to highlightCover. isSelected and indexInSelectedList keep the defaults of
         * HighlightToAddItem.
         */
        fun StoryArchiveModel.toHighlightItem() = HighlightToAddItem(
            id = storyId,
            highlightCoverUrl = highlightPoster ?: highlightCover,
            highlightDate = createdAt?.date,
        )
    }
}
