/*
 * Holds the state of awaitWithTimeout across suspensions. When resumed, invokeSuspend stores the
 * outcome in result, sets the top bit of suspendLabel, and calls awaitWithTimeout again with this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class SuspendContinuation3(completion: Continuation<Any?>?) : ContinuationImpl(completion = completion) {
    var result: Any? = null
    var ref : Ref.ObjectRef<Any?>? = null
    var suspendLabel: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`.value
        suspendLabel = suspendLabel or Int.MIN_VALUE
        return awaitWithTimeout(null, null, this)
    }
}
