package unnamed

/** The general video store discounts list. */
data class GlobalDiscountsViewState(
    var loading: Boolean = false,
    var discounts: List<GlobalDiscountItem> = emptyList(),
)
