package unnamed

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety.BlockedRegionsViewModel

/**
 * The search fields' listeners, kind picking the screen: 22 keeps the blocked-regions screen's
 * search text in its state.
 */
class SearchInputListeners(val target: Any, val kind: Int) : SearchInputListener {

    override fun onQueryChanged(query: String) {
        when (kind) {
            else -> ((target as BlockedRegionsFragment).getViewModel() as BlockedRegionsViewModel)
                .updateState { it.searchQuery = query }
        }
    }
}
