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
                    // The first page replaces the list and a later one is added after it.
                    highlightsList = (if (nextPageIndex > 1) highlightsList else emptyList()) +
                        archive.stories.map { it.toHighlightItem() }
                    // The last page answers with its own number as the next page.
                    nextPageIndex = if (archive.nextPage == nextPageIndex) -1 else archive.nextPage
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
