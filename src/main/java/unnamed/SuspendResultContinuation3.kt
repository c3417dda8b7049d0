/*
 * A coroutine frame for runTextInputSession. On resume it stores the result, calls
 * runTextInputSession again with itself as the continuation, and returns whatever that call gives
 * back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendResultContinuation3(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: Any? = null

    var stateFlags: Int = 0

    override fun invokeSuspend(rawResult: Result<Any?>): Any? {
        result = rawResult.value
        // Sign bit marks the continuation as being resumed
        stateFlags = stateFlags or (1 shl 31)
        return runTextInputSession(
            null,
            null,
            this
        )
    }
}
