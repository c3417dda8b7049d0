package unnamed

/**
 * Flings along the handler's orientation and stores the velocity left over on that axis.
 */
class AxisFlingStep(
    val scrollHandler: ScrollHandler,
    val velocityHolder: VelocityHolder,
    val availableVelocity: PackedVelocity,
) : suspend (ScrollingScope) -> Unit {
    override suspend fun invoke(scope: ScrollingScope) {
        val axisScope = AxisScrollScope(scrollHandler, scope)
        val flingHandler = scrollHandler.flingHandler
        val previousVelocity = velocityHolder.value
        // applyDirection wraps both the velocity passed to the fling and the velocity it returns.
        val initialVelocity = scrollHandler.applyDirection(
            if (scrollHandler.orientation == ScrollOrientation.Horizontal) availableVelocity.x else availableVelocity.y
        )
        val remaining = scrollHandler.applyDirection(flingHandler.fling(axisScope, initialVelocity))
        // Only the handler's axis is overwritten; the other component keeps the value held before
        // this fling.
        velocityHolder.value = if (scrollHandler.orientation == ScrollOrientation.Horizontal) {
            previousVelocity.copy(x = remaining)
        } else {
            previousVelocity.copy(y = remaining)
        }
    }
}
