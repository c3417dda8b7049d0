package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.TagsAndReleaseFormsViewModel

class TagsAndReleaseFormsLoadMoreListener(
    val fragment: ReleaseFormsPickerFragment,
    layoutManager: androidx.recyclerview.widget.a,
    val mode: Int
) : EndlessScrollListener2(layoutManager as LinearLayoutManager) {

    /**
     * isLoading is always false. renderPending acts as the last-page flag, and it is set before
     * each load so that further scroll events do not start another load.
     */
    override val isLoading: Boolean
        get() = when (mode) {
            0 -> false
            else -> false
        }

    override val isLastPage: Boolean
        get() = when (mode) {
            0 -> fragment.renderPending
            else -> fragment.renderPending
        }

    override fun loadMoreItems() {
        when (mode) {
            0 -> {
                fragment.renderPending = true
                val viewModel = fragment.getViewModel() as TagsAndReleaseFormsViewModel
                val currentState = viewModel.viewState as ReleaseFormsState
                val page = currentState.page
                // A page of -1 means no further page. In that case nothing is requested, and
                // renderPending stays true. Pages are fetched 20 items at a time.
                if (page != -1) {
                    viewModel.subscribeWithDefaults(
                        viewModel.releaseFormsRepository.search(
                            SearchParams3(
                                page = page,
                                pageSize = 20,
                                name = currentState.search
                            )
                        ),
                        ReleaseFormsHandler(viewModel, currentState, 1)
                    )
                }
            }
            else -> {
                fragment.renderPending = true
                val viewModel = fragment.getViewModel() as TagsAndReleaseFormsViewModel
                viewModel.withViewState(TagsAndReleaseFormsAction(viewModel, 2))
            }
        }
    }
}
