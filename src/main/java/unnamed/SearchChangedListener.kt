package unnamed

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.FanDiscountsViewModel

/**
 * A list screen's search field listener; [kind] 21 is the fan discounts list (FanDiscountsFragment
 * with its binding): the list is searched again from its first page for the typed text.
 */
class SearchChangedListener(
    val kind: Int,
    val fragment: FanDiscountsFragment,
    val binding: FragmentFanDiscountsBinding,
) : SearchInputListener {
    override fun onQueryChanged(query: String) {
        val viewModel = fragment.viewModel as FanDiscountsViewModel
        viewModel.updateState { it.searchInput = query }
        viewModel.loadMore()
    }
}
