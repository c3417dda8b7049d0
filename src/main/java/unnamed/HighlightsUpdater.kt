/*
 * Applies one page of archived stories to the edit-highlight view state. Mode 0 appends the page
 * to the shown list; any other mode replaces the list and ends loading. Both paths work out each
 * item's selection again from the view model's stories by id, then either advance paging or close
 * it.
 */
package unnamed

import com.valvodor.loyalfanscreator.storieshighlights.ui.EditHighlightViewModel

internal class HighlightsUpdater(
    private val items: java.util.ArrayList<StoryArchiveModel>,
    private val nextPage: Int,
    private val viewModel: EditHighlightViewModel,
    private val mode: Int,
) : (EditHighlightViewState) -> Unit {

    override fun invoke(state: EditHighlightViewState) {
        val highlightItemList: List<HighlightItem> = items.map { item -> EditHighlightViewModel.toHighlightItem(item) }
        val storyHighlights = viewModel.stories

        when (mode) {
            0 -> {// append page
                val highlightItems = state.highlightsList + highlightItemList
                // Selection is recomputed over the whole combined list, so earlier pages also
                // follow the current stories. With story ids [a, b], item b gets true and position
                // 1, and item c gets false and -1.
                state.highlightsList = highlightItems.map { highlightItem ->
                    highlightItem.copy(
                        isSelected = storyHighlights.any { item -> item.id == highlightItem.id },
                        selectedPosition = storyHighlights.indexOfFirst { item -> item.id == highlightItem.id },
                    )
                }
                // With a current index of 2 and nextPage 3 the result is 3; an empty page, or
                // nextPage 2, gives -1.
                state.nextPageIndex =
                    if (items.isNotEmpty() && nextPage > state.nextPageIndex) nextPage else -1
            }

            else -> {// replace list
                state.highlightsList = highlightItemList
                state.highlightsList = state.highlightsList.map { highlightItem ->
                    highlightItem.copy(
                        isSelected = storyHighlights.any { item -> item.id == highlightItem.id },
                        selectedPosition = storyHighlights.indexOfFirst { item -> item.id == highlightItem.id },
                    )
                }
                state.nextPageIndex =
                    if (highlightItemList.isNotEmpty() && nextPage > state.nextPageIndex) nextPage else -1
                state.isLoading = false
            }
        }
    }
}
