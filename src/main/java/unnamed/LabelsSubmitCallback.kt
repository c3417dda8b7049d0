package unnamed

/**
 * Runs once the labels list took a new list: the empty view of the list shown is set again (kind 0 the
 * search results, kind 1 the full list), and a label put at the top scrolls the list there.
 */
class LabelsSubmitCallback(
    private val state: LabelsState,
    private val binding: FragmentPostLabelsBinding,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (kind == 0) {
            binding.emptyResultsView.setVisible(state.searchResults.isEmpty())
        } else {
            binding.emptyView.setVisible(state.labels.isEmpty())
            if (state.flag?.getContentIfNotHandled() == true) binding.labelsRecyclerView.scrollToPosition(0)
        }
    }
}
