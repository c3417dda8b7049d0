/*
 * Groups a scroll direction, a speed multiplier, a function returning the maximum scroll distance
 * and a Float callback; DEFAULT scrolls forward with multiplier 0.
 */
package unnamed

/**
 * Data class to hold scroll information
 */
data class ScrollInfo(
    val direction: Direction,
    val speedMultiplier: Float,
    val maxScrollDistanceProvider: () -> Float,
    val onScroll: (Float) -> Unit,
) {
    companion object {
        val DEFAULT =
            ScrollInfo(
                Direction.FORWARD,
                0f,
                ComposeKey.defaultMaxScrollDistance,
                ScrollHandler(1, null),
            )
    }
}
