package unnamed

import com.valvodor.loyalfanscreator.storieshighlights.ui.EditHighlightViewModel
import com.valvodor.loyalfanscreator.storieshighlights.ui.EditHighlightViewModel.Companion.toHighlightItem

/**
 * Variant 0 shows the archive's stories (a StoryArchiveList), those already in the highlight
 * marked selected; variant 1 ends a save (its result) and tells the screens that show highlights;
 * variant 3 takes the editor's save switch (a BooleanValue).
 */
class EditHighlightCallbacks(
    private val viewModel: EditHighlightViewModel,
    private val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                val archive = value as StoryArchiveList
                viewModel.observeViewState {
                    val selectedIds = highlightsSelectedList.map { it.id }
                    highlightsList = archive.stories.map { story ->
                        val item = story.toHighlightItem()
                        val index = selectedIds.indexOf(item.id)
                        if (index >= 0) item.copy(isSelected = true, indexInSelectedList = index) else item
                    }
                    // The archive is read from its first page, so a next page of 1 means it had
                    // only that one.
                    nextPageIndex = if (archive.nextPage == 1) -1 else archive.nextPage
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
