package unnamed

internal class TagsSearchListener(
        private val host: ReleaseFormsPickerFragment,
        private val searchView: TagsAndReleaseFormsDialogBinding
) : SearchPage.Listener {
    override fun onQueryChanged(tab: SearchPage.Tab?) {
        // A null tab is ignored.
        val index = tab?.index ?: return
        with(host.viewModel) {
            // The page index is sent only when it differs, which avoids redundant state updates.
            if (getViewState<ReleaseFormsState>().pageIndex != index) {
                sendPageIndexChanged(index)
            }
        }
    }

    override fun onQueryCleared(tab: SearchPage.Tab?) {
        val index = tab?.index ?: return
        with(searchView.searchInput) {
            with(host.viewModel) {
                if (getViewState<ReleaseFormsState>().pageIndex != index) {
                    sendPageIndexChanged(index)
                }
            }
            // Clearing also empties the input and hides the clear control, even when the page
            // index is unchanged.
            setInputText("")
            setClearTwoVisible(false)
        }
    }
}
