/*
 * Adapts a two-argument callback into a coroutine launch: each invoke starts a
 * ProgressFadeCoroutine in the held scope with the two animatable values, the amount and the given
 * duration. The pointer change argument is ignored.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchInvoker(
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val source: AnimatableValue<*, *>,
    @JvmField val amount: Float,
    @JvmField val callback: AnimatableValue<*, *>
) : Function2<PointerInputChange, DurationValue, Unit> {
    override fun invoke(change: PointerInputChange, duration: DurationValue) {
        coroutineScope.launch(block = ProgressFadeCoroutine(source, duration, amount, callback, null))
    }
}
