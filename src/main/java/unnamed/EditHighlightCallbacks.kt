package unnamed

import com.valvodor.loyalfanscreator.storieshighlights.ui.EditHighlightViewModel
import com.valvodor.loyalfanscreator.storieshighlights.ui.EditHighlightViewModel.Companion.toHighlightItem

/**
 * Variant 0 shows the archive's stories (a StoryArchiveList), those already in the highlight
 * marked selected, and variant 2 adds its next page; variant 1 ends a save (its result) and tells the screens that show highlights;
 * variant 3 takes the editor's save switch (a BooleanValue).
 */
class EditHighlightCallbacks(
    private val viewModel: EditHighlightViewModel,
    private val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0, 2 -> {
                val archive = value as StoryArchiveList
                viewModel.observeViewState {
                    val selectedIds = highlightsSelectedList.map { it.id }
                    val stories = archive.stories.map { story ->
                        val item = story.toHighlightItem()
                        val index = selectedIds.indexOf(item.id)
                        if (index >= 0) item.copy(isSelected = true, indexInSelectedList = index) else item
                    }
                    // Variant 2 adds the archive's next page to the stories shown.
                    highlightsList = if (variant == 2) highlightsList + stories else stories
                    // The archive answers its last page as the next one, so a next page equal to
                    // the page read (the first, for variant 0) means there is none.
                    nextPageIndex = if (archive.nextPage == (if (variant == 2) nextPageIndex else 1)) -1 else archive.nextPage
                    isLoading = false
                }
            }
            1 -> {
                viewModel.updateState(StateActionFunction(11))
                // The Feed's highlights row loads again on this.
                viewModel.uiMapper.state.onNext(value ?: true)
            }
            else -> {
                val enabled = (value as BooleanValue).value
                viewModel.observeViewState { isSaveButtonEnabled = enabled }
            }
        }
    }
}
