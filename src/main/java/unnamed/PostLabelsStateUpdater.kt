package unnamed

import com.valvodor.loyalfanscreator.postlabels.ui.PostLabelsViewModel
import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel

/**
 * A further labels page into the labels screen's state: kind 0 appends it to the full list, kind 2
 * to the search results. Picked labels stay marked; the page to load next becomes -1 once a page
 * is empty or names no later page.
 */
class PostLabelsStateUpdater(
    private val labels: List<PostLabelModel>,
    private val nextPage: Int,
    private val viewModel: PostLabelsViewModel,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(state: Any?) {
        val labelsState = state as LabelsState
        val items = labels.map {
            viewModel.toLabelItem(it, false).copy(isLabelSelected = viewModel.labelIds.contains(it.labelId))
        }
        if (kind == 2) {
            labelsState.searchResults = labelsState.searchResults + items
            labelsState.searchPage =
                if (items.isNotEmpty() && nextPage > labelsState.searchPage) nextPage else -1
        } else {
            labelsState.labels = labelsState.labels + items
            labelsState.nextPageIndex =
                if (items.isNotEmpty() && nextPage > labelsState.nextPageIndex) nextPage else -1
        }
        labelsState.isLoading = false
    }
}
