/*
 * On resumption, stores the delivered value, sets the top bit of label, and calls
 * animateAndSettleWithBounds again with null and zero arguments, passing itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendContinuation4(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var owner: AnimatedFloat? = null
    var source: FlingState? = null
    var result: Any? = null
    var label: Int = 0
    var startX: Float = 0.0f
    var startY: Float = 0.0f

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return FloatAnimationUtils.animateAndSettleWithBounds(null, 0.0f, 0.0f, null, null, null, this)
    }
}
