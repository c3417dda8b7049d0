/*
 * Launches a SliderSettleAction on the given scope, chosen by mode. Modes 0 and 1 always launch
 * one and return Unit. The other modes first check the source for a previous or next item. They
 * launch only when that check passes and return whether they did.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchAction
    (
    @JvmField val target: CountSource,
    @JvmField val scope: CoroutineScope,
    @JvmField val mode: Int
) : () -> Any {

    // Takes the scope first. The RememberedValue becomes target.
    constructor(
        scope: CoroutineScope,
        rc: RememberedValue,
        mode: Int
    ) : this(rc, scope, mode)

    override fun invoke(): Any {
        val source = target
        when (mode) {
            0 -> {
                val action = SliderSettleAction(source, null, 0)
                scope.launch(block = action)
                return Unit
            }
            1 -> {
                val action = SliderSettleAction(source, null, 1)
                scope.launch(block = action)
                return Unit
            }
            // Modes 2 and 4 behave the same: they use action 2 when hasPrevious() is true.
            2 -> {
                return if (source.hasPrevious()) {
                    val action = SliderSettleAction(source, null, 2)
                    scope.launch(block = action)
                    true
                } else {
                    false
                }
            }
            3 -> {
                return if (source.hasNext()) {
                    val action = SliderSettleAction(source, null, 3)
                    scope.launch(block = action)
                    true
                } else {
                    false
                }
            }
            4 -> {
                return if (source.hasPrevious()) {
                    val action = SliderSettleAction(source, null, 2)
                    scope.launch(block = action)
                    true
                } else {
                    false
                }
            }
            else -> {
                return if (source.hasNext()) {
                    val action = SliderSettleAction(source, null, 3)
                    scope.launch(block = action)
                    true
                } else {
                    false
                }
            }
        }
    }
}
