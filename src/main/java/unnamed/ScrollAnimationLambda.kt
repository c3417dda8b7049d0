/*
 * AxisFlingStep reads the velocity on the handler's axis and applies the direction to it before
 * and after the fling. It writes the leftover velocity back into the holder and keeps the other
 * axis as it was. ScrollAnimationLambda finds the anchor position of the target and skips a NaN
 * position. It animates from the sheet's current offset, or 0 when that offset is NaN, using the
 * sheet's animationSpec.
 */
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
        val initialVelocity = scrollHandler.applyDirection(
            if (scrollHandler.orientation == ScrollOrientation.Horizontal) availableVelocity.x else availableVelocity.y
        )
        // The fling returns the velocity it did not use, and applyDirection maps it back into the
        // same sign convention as the input.
        val remaining = scrollHandler.applyDirection(flingHandler.fling(axisScope, initialVelocity))
        velocityHolder.value = if (scrollHandler.orientation == ScrollOrientation.Horizontal) {
            previousVelocity.copy(x = remaining)
        } else {
            previousVelocity.copy(y = remaining)
        }
    }
}

class ScrollAnimationLambda
    (
    private val `$this_copy`: ConversationState,
    private val `$imeOffset`: Float
) : suspend (ConstantsHolder, SheetAnchors, Any?) -> Unit {

    override suspend fun invoke(scope: ConstantsHolder, anchors: SheetAnchors, target: Any?) {

        // Calculate scrollTo offset
        val imeOffset = anchors.positionOf(target)

        if (!imeOffset.isNaN()) {
            val currentOffset = FlingState()
            val topBarState = `$this_copy`

            // A NaN current offset would poison the animation range, so it starts from 0 in that
            // case.
            currentOffset.element =
                (if (!(topBarState.offset as FloatHolder).floatValue().isNaN())
                    (topBarState.offset as FloatHolder).floatValue()
                else 0F)

            val spec = (((((topBarState.dateConverter as DispatchingLambda2).target) as BottomSheetState).animationSpec))

            AnimationSupport.animateFloatRange(currentOffset.element, imeOffset, `$imeOffset`, spec, AnimationUpdateLambda(
                scope, currentOffset, 0
            )
            )


        }
    }
}
