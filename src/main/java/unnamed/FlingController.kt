/*
 * Runs a fling as a float animation driven by one coroutine Job. Each fling cancels the previous
 * job, builds a new animation starting from the velocity, and launches a fresh job on the given
 * scope, all while a swapped-in current context is active.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FlingController {
    /**
     * Points to the job driving animatable. It is replaced on every fling that passes the
     * threshold.
     */
    var animationJob: Job? = null
    var animatable = AnimatedFloat(
        FloatConverters.converter,
        0f,
        FloatConverters.converter.convertToVector.invoke(0f) as VectorValue,
        Long.MIN_VALUE,
        Long.MIN_VALUE,
        false
    )

    fun fling(velocity: Float, density: DensityScope, scope: CoroutineScope) {
        // Hard coded velocity threshold check
        val minimumScrollVelocityThreshold = density.toPx(1f)
        if (velocity <= minimumScrollVelocityThreshold) return

        // Swap the current context for the duration of the update; restored in finally.
        val oldContext = CoroutineHelpers.current()
        val oldObserver = oldContext?.readObserver()
        // The context is swapped before any state is read, and the finally block restores it even
        // if the launch throws.
        val override: SaveAndRestoreContext = CoroutineHelpers.makeCurrent(oldContext)
        
        try {
            val currentValue = (animatable.valueState.value as Number).toFloat()
            // Cancelling first stops the old job from driving an animation that is about to be
            // replaced.
            animationJob?.cancel()
            // A running animation is copied from its current value. For example, current 50 with
            // velocity 20 gives 30. An idle one starts afresh at -velocity.
            animatable = if (animatable.isRunning) {
                AnimationStates.copy(animatable, currentValue - velocity, 0f, 30)
            } else {
                AnimatedFloat(FloatConverters.converter, -velocity, null, 60)
            }
            animationJob = scope.launch(block = DispatchingSuspendLambda(this, null, 9))
        } finally {
            CoroutineHelpers.restore(oldContext, override, oldObserver)
        }
    }
}
