package unnamed

/** The general video store discounts list. */
data class GlobalDiscountsViewState(
    var loading: Boolean = false,
    var discounts: List<GlobalDiscountItem> = emptyList(),
) {
    /** The empty text shows once loading has ended with no discounts. */
    val showEmpty: Boolean get() = !loading && discounts.isEmpty()
}
