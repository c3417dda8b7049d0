package unnamed

import com.valvodor.loyalfanscreator.storieshighlights.ui.SelectStoriesForHighlightViewModel
import com.valvodor.loyalfanscreator.storieshighlights.ui.SelectStoriesForHighlightViewModel.Companion.toHighlightItem

/**
 * Variant 0 shows a page of archived stories (a StoryArchiveList); variant 1 runs on the current
 * state when the list asks for more, and loads again unless the archive had no further page.
 */
class SelectStoriesCallbacks(
    private val viewModel: SelectStoriesForHighlightViewModel,
    private val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                val archive = value as StoryArchiveList
                viewModel.observeViewState {
                    highlightsList = archive.stories.map { it.toHighlightItem() }
                    // The archive is read from its first page, so a next page of 1 means it had
                    // only that one.
                    nextPageIndex = if (archive.nextPage == 1) -1 else archive.nextPage
                    isLoading = false
                }
            }
            else -> {
                val state = value as SelectStoriesForHighlightViewState
                if (state.nextPageIndex != -1) {
                    viewModel.loadMore()
                }
            }
        }
    }
}
