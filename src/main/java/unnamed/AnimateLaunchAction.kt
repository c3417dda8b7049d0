/*
 * Runs on each call: launches a coroutine in the given scope that animates toward the target with
 * both animatables and the action, then returns Unit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnimateLaunchAction(
    private val scope: CoroutineScope,
    private val animatable: AnimatableValue,
    private val target: Float,
    private val action: Function0<*>,
    private val otherAnimatable: AnimatableValue,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val block = AnimateLaunchLambda(animatable, target, action, otherAnimatable, null, 1)
        scope.launch(block = block)
        return Unit
    }
}
