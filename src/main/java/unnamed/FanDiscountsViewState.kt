/*
 * Holds the fan discounts screen state: loading flag, fetched items, count text, search text, sort
 * filters and next page index.
 */
package unnamed

data class FanDiscountsViewState(
    var loading: Boolean = false,
    var discounts: List<FanDiscountItem> = emptyList(),
    var resultsCount: String? = null,
    var searchInput: String? = null,
    var selectedFilters: FanDiscountsFilters = FanDiscountsFilters("start_date", "asc"),
    var discountsNextPageIndex: Int = 0,
)
