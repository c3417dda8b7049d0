package unnamed

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.DiscountsSummaryViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.FanDiscountsViewModel

/**
 * A list screen's search field listener; [kind] 21 is the fan discounts list (FanDiscountsFragment
 * with its binding), 15 the video discounts summary (DiscountsSummaryFragment with its binding):
 * the list is searched again from its first page for the typed text.
 */
class SearchChangedListener(
    val kind: Int,
    val fragment: BaseBindingFragment<*, *>,
    val binding: Any,
) : SearchInputListener {
    override fun onQueryChanged(query: String) {
        if (kind == 15) {
            val viewModel = fragment.viewModel as DiscountsSummaryViewModel
            viewModel.updateState { it.query = query; it.searchInput = query }
            viewModel.loadMore()
            return
        }
        val viewModel = fragment.viewModel as FanDiscountsViewModel
        viewModel.updateState { it.searchInput = query }
        viewModel.loadMore()
    }
}
