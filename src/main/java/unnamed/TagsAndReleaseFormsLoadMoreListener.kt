package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.TagsAndReleaseFormsViewModel

class TagsAndReleaseFormsLoadMoreListener(
    val fragment: ReleaseFormsPickerFragment,
    layoutManager: RecyclerView.LayoutManager?,
    val mode: Int
) : EndlessScrollListener2(layoutManager as LinearLayoutManager) {

    /**
     * isLoading is always false. awaitingState acts as the last-page flag, and it is set before
     * each load so that further scroll events do not start another load.
     */
    override val isLoading: Boolean
        get() = when (mode) {
            0 -> false
            else -> false
        }

    override val isLastPage: Boolean
        get() = when (mode) {
            0 -> fragment.awaitingState
            else -> fragment.awaitingState
        }

    override fun loadMoreItems() {
        when (mode) {
            0 -> {
                fragment.awaitingState = true
                val viewModel = fragment.getViewModel() as TagsAndReleaseFormsViewModel
                val currentState = viewModel.viewState
                val page = currentState.releaseFormsPageIndex
                // A page of -1 means no further page. In that case nothing is requested, and
                // awaitingState stays true. Pages are fetched 20 items at a time.
                if (page != -1) {
                    viewModel.subscribeWithDefaults(
                        viewModel.releaseFormRepository.getReleaseForms(
                            SearchParams3(
                                page = page,
                                limit = 20,
                                search = currentState.searchInput
                            )
                        ),
                        ReleaseFormsHandler(viewModel, currentState, 1)
                    )
                }
            }
            else -> {
                fragment.awaitingState = true
                val viewModel = fragment.getViewModel() as TagsAndReleaseFormsViewModel
                viewModel.withViewState(TagsAndReleaseFormsAction(viewModel, 2))
            }
        }
    }
}
