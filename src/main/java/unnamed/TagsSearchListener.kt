/*
 * Keeps the view model's page flags in step with the tab that is picked in a TabLayout. Selecting
 * or reselecting a tab writes showTags and showReleaseForms from the tab position, but only when
 * the page derived from the current state differs. Reselecting a tab also clears the search input
 * and hides its clear control.
 */
package unnamed

import com.google.android.material.tabs.TabLayout
import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.TagsAndReleaseFormsViewModel

internal class TagsSearchListener(
        private val host: ReleaseFormsPickerFragment,
        private val searchView: TagsAndReleaseFormsDialogBinding
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val index = tab?.position ?: return
        with(host.getViewModel() as TagsAndReleaseFormsViewModel) {
            // Example: with showReleaseForms true and showTags false the state maps to 1, so
            // selecting tab 1 sends nothing.
            if (pageIndex(viewState) != index) {
                sendPageIndexChanged(index)
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        val index = tab?.position ?: return
        with(searchView.searchView) {
            with(host.getViewModel() as TagsAndReleaseFormsViewModel) {
                if (pageIndex(viewState) != index) {
                    sendPageIndexChanged(index)
                }
            }
            setInputText("")
            setClearTwoVisible(false)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    /** The tab the state shows: 0 the tag creators, 1 the release forms. */
    private fun pageIndex(state: ReleaseFormsState) = if (state.showReleaseForms && !state.showTags) 1 else 0

    /**
     * Index 2 or higher clears both flags, and pageIndex then reads that state as 0.
     */
    private fun TagsAndReleaseFormsViewModel.sendPageIndexChanged(index: Int) =
        updateState { it.showTags = index == 0; it.showReleaseForms = index == 1 }
}
