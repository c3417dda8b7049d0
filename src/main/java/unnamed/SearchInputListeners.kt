package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.ReleaseFormsViewModel
import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.TagsAndReleaseFormsViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety.BlockedRegionsViewModel

/**
 * The search fields' listeners, kind picking the screen: 17 loads the tags and release-forms picker's
 * release forms that match the text, 9 the release forms screen's (its close icon hides the search bar),
 * 22 keeps the blocked-regions screen's search text in its state.
 */
class SearchInputListeners(val target: Any, val kind: Int) : SearchInputListener {

    override fun onQueryChanged(query: String) {
        when (kind) {
            17 -> ((target as ReleaseFormsPickerFragment).getViewModel() as TagsAndReleaseFormsViewModel).run {
                withViewState { searchInput = query; releaseFormsPageIndex = 1 }
                withViewState(TagsAndReleaseFormsAction(this, 1))
            }
            9 -> ((target as ReleaseFormsFragment).getViewModel() as ReleaseFormsViewModel).run {
                withViewState { searchInput = query }
                loadMore()
            }
            else -> ((target as BlockedRegionsFragment).getViewModel() as BlockedRegionsViewModel)
                .updateState { it.searchQuery = query }
        }
    }

    override fun onSearchClosed() {
        if (kind == 9) {
            (target as ReleaseFormsFragment).binding?.searchLabelLayout?.visibility = View.GONE
        }
    }
}
