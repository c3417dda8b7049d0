/*
 * Runs the animator for a value update, then snaps the state to its current index when only a tiny
 * offset remains.
 */
package unnamed

import kotlin.math.abs
import kotlinx.coroutines.launch

class ValueUpdateContinuation(val animator: FloatAnimator, val state: CountSource) : ContentPadding {
    /**
     * Returns the animator's result as a Float; the also block only adjusts state. An offset of
     * 0.0005 triggers the snap, while 0 or 0.002 leave the state as it is.
     */
    override suspend fun updateValue(scope: UpdateScope, f: Float) =
        (animator.animate(scope, f, SwitchFunction(28, this, scope)) as Number).toFloat().also {
            // Settle exactly on the current index once only a negligible offset is left
            if (state.offsetFraction() == 0.0f || !(abs(state.offsetFraction()) < 0.001)) state.offsetFraction() else {
                val index = state.currentIndex()
                // While progress is active, a settle action is launched in the measured item's
                // scope before the jump.
                if (state.progress.isActive()) {
                    (state.measuredItem.value as LazyListMeasuredItem).scope.launch(block = SliderSettleAction(state, null, 4))
                }
                state.jumpTo(index, 0.0f, false)
            }
        }
}
