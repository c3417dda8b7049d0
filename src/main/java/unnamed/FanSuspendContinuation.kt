/*
 * Holds the resume point and saved locals of a suspended ScrollAnimator.animate call. When
 * resumed, it stores the result and calls animate again, passing itself with null and zero for the
 * other arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class FanSuspendContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label = 0
    /**
     * This is the raw value of the last resumption, which is either the success value or the
     * failure wrapper.
     */
    var result: Any? = null

    lateinit var owner: ScrollAnimator

    lateinit var valueRef: Ref.ObjectRef<*>
    lateinit var fanState: FloatRef
    lateinit var repository: DiscountRepository
    lateinit var resultRef: Ref.ObjectRef<*>

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the continuation as resumed before re-entering the suspending call
        label = label or Int.MIN_VALUE
        return ScrollAnimator.animate(null, null, null, null, null, 0L, this)
    }
}
