/*
 * Holds the state of one suspended call into SuspendCalls.await. Each resume stores the result,
 * sets the sign bit of label, and enters await again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendContinuation5(completion: Continuation<Any?>) : ContinuationImpl(completion) {

    var label = 0
    var owner: PendingOperation? = null
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return SuspendCalls.await(null, this)
    }
}
