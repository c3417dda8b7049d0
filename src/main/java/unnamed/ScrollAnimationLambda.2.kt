package unnamed

class ScrollAnimationLambda
    (
    private val `$this_copy`: ConversationState,
    private val `$imeOffset`: Float
) : suspend (ConstantsHolder, SheetAnchors, Any?) -> Unit {

    override suspend fun invoke(scope: ConstantsHolder, anchors: SheetAnchors, target: Any?) {

        // Calculate scrollTo offset
        val imeOffset = anchors.positionOf(target)

        // A NaN position means the target has no anchor, so nothing is animated.
        if (!imeOffset.isNaN()) {
            val currentOffset = FlingState()
            val topBarState = `$this_copy`

            // Starts from the current offset, or 0 when it is NaN, so the animation never begins
            // at NaN.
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
