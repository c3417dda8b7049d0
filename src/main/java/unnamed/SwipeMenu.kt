package unnamed

/**
 * Holds the buttons in list order.
 */
data class SwipeMenu(
    val buttons: List<SwipeButton>,
)
