/*
 * Continuation for a suspend call into FloatAnimator.animate. When resumed, it stores the result,
 * sets the sign bit of label and calls animate again with itself, so that call can continue from
 * its saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendCallContinuation6(
    val block: FloatAnimator,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var label: Int = 0
    var callback: ((Any?) -> Any?)? = null
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return block.animate(null, 0f, null, this)
    }
}
