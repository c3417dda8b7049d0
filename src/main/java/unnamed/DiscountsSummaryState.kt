package unnamed

import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountSummaryItem

/** The video discounts summary list: its items, the search, the next page (-1 after the last) and the results count text. */
data class DiscountsSummaryState(
    var loading: Boolean = false,
    var query: String = "",
    var discounts: List<DiscountSummaryItem> = emptyList(),
    var nextPageIndex: Int = 1,
    var searchInput: String = "",
    var totalText: String = "",
)
