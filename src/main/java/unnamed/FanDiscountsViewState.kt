package unnamed

/**
 * Fields are mutable vars, and copy() shares the same discounts list instance.
 */
data class FanDiscountsViewState(
    var loading: Boolean,
    var discounts: List<FanDiscountReportInfo>? = null,
    var resultsCount: String? = null,
    var searchInput: String? = null,
    var selectedFilters: FanDiscountsFilters,
    var discountsNextPageIndex: Int = 0,
)
