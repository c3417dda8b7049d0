/*
 * Computes one of three per-state values for an enter/exit transition, selected by caseIndex at
 * construction: a content size, an offset that corrects for a changed alignment, or a slide
 * offset. Every branch applies the enter or exit placeholder data of the AnimatedSizeNode to
 * initialOffset, which acts as the full content size. Visible always yields the unchanged size or
 * a zero offset, so only PreEnter and PostExit move or resize the content.
 */
package unnamed

import androidx.compose.animation.EnterExitState
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * Maps an enter/exit state of [transition] to the content size after its size change
 * ([caseIndex] 0), to the offset caused by a changed alignment on exit ([caseIndex] 1),
 * or to the slide offset (any other [caseIndex]).
 */
class TransitionOffsetLambda(
    val transition: AnimatedSizeNode,
    val initialOffset: IntSize,
    val caseIndex: Int
) : (EnterExitState) -> Any {
    override fun invoke(targetState: EnterExitState): Any {
        when (caseIndex) {
            0 -> {
                // Starts from the full size. PreEnter applies the enter changeSize function and
                // PostExit the exit one; without a changeSize the size stays unchanged.
                var size = initialOffset
                when (targetState) {
                    EnterExitState.Visible -> {}

                    EnterExitState.PreEnter -> {
                        transition.enterPlaceholder.data.changeSize?.size?.let { size = it(size) }
                    }

                    EnterExitState.PostExit -> {
                        transition.exitPlaceholder.data.changeSize?.size?.let { size = it(size) }
                    }
                }
                return size
            }

            1 -> {
                var offset = IntOffset.Zero
                // A correction is computed only when both bounds exist and differ; identical
                // alignments produce no offset.
                if (transition.cachedBounds != null &&
                    transition.findPlaceholderBounds() != null &&
                    transition.cachedBounds != transition.findPlaceholderBounds()
                ) {
                    when (targetState) {
                        // Only exiting content gets the alignment correction.
                        EnterExitState.Visible, EnterExitState.PreEnter -> {}

                        EnterExitState.PostExit -> {
                            val changeSize = transition.exitPlaceholder.data.changeSize
                            if (changeSize != null) {
                                // exitSize is the size the content reaches at the end of the exit.
                                val exitSize = changeSize.size(initialOffset)
                                // Both align calls pass LayoutDirection.Ltr, so horizontal
                                // alignment is resolved left to right regardless of the real
                                // layout direction.
                                val layoutOffset = transition.findPlaceholderBounds()!!
                                    .align(
                                        initialOffset,
                                        exitSize,
                                        LayoutDirection.Ltr
                                    )
                                val targetOffset = transition.cachedBounds!!
                                    .align(
                                        initialOffset,
                                        exitSize,
                                        LayoutDirection.Ltr
                                    )
                                // The offset is the gap between the two alignments. If the
                                // placeholder bounds place the content at (10, 0) and the cached
                                // bounds at (0, 0), the result is (10, 0).
                                offset = layoutOffset - targetOffset
                            }
                        }
                    }
                }
                return offset
            }

            else -> {
                // A missing slide on either side falls back to a zero offset, so that side does
                // not move.
                val targetEnterOffset =
                    transition.enterPlaceholder.data.slide?.let { it.slideOffset(initialOffset) }
                        ?: IntOffset.Zero
                val targetExitOffset =
                    transition.exitPlaceholder.data.slide?.let { it.slideOffset(initialOffset) }
                        ?: IntOffset.Zero

                return when (targetState) {
                    EnterExitState.Visible -> IntOffset.Zero

                    EnterExitState.PreEnter -> targetEnterOffset

                    EnterExitState.PostExit -> targetExitOffset
                }
            }
        }
    }
}
