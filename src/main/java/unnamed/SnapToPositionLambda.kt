/*
 * Scrolls a paged list toward position as one suspending step. It records the resolved item index,
 * jumps near a far target, then animates from the target's offset plus the extra offset. State
 * comes from a CoroutineOwner built over the interpolator and owner.
 */
package unnamed

class SnapToPositionLambda(
    private val owner: CountSource,
    private val position: Int,
    private val offset: Float,
    private val animator: ImageConverter
) : suspend (Interpolator) -> Unit {

    override suspend fun invoke(param1: Interpolator) {
        val state = CoroutineOwner(param1, owner, 1)
        val dynamicState = LayoutDefaults.DEFAULT_LAYOUT

        val targetIndex = position
        val targetItemIndex = owner.indexFor(targetIndex)

        owner.positionHolder.update(targetItemIndex)

        val goingForward = targetIndex > owner.count
        // With count 10 and maxIndex 14 this gives 5. A target of 30 jumps to max(25, 10) = 25,
        // and a target of 2 jumps to min(7, 10) = 7, before the animation starts.
        val itemsPerPage = state.maxIndex() - owner.count + 1

        // Jump close to a target outside the visible range when it is at least 3 items away.
        if ((goingForward && targetIndex > state.maxIndex()) ||
            (!goingForward && targetIndex < owner.count)
        ) {
            val distanceToScroll = targetIndex - owner.count
            if (Math.abs(distanceToScroll) >= 3) {
                val newOffset = if (goingForward) {
                    maxOf(targetIndex - itemsPerPage, owner.count)
                } else {
                    minOf(itemsPerPage + targetIndex, owner.count)
                }
                state.setOffset(newOffset)
            }
        }

        val startValue = state.offsetOf(targetIndex) + offset
        val animator = animator
        val flingState = FlingState()
        val callback = DispatchLambda(19, flingState, state)

        animateFloat(
            startValue = startValue,
            animator = animator,
            callback = callback
        )
    }
}
