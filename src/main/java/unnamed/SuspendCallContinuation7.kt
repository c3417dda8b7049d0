/*
 * Continuation for FloatAnimator.animate that, when resumed, stores the result, sets the top bit
 * of label and calls animate again with itself; the suppression gives access to ContinuationImpl
 * and Result.value, which the standard library keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AnimateContinuation(
    animator: FloatAnimator,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    val owner = animator

    var label: Int = 0

    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.animate(null, 0f, null, this)
    }
}
