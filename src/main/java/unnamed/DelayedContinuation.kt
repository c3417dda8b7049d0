/*
 * Resumes a suspended owner.await call by storing the resumed value in result and calling await
 * again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DelayedContinuation(val owner: SuspendingSource, completion: ContinuationImpl?): ContinuationImpl(
    completion
) {
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(obj: Any?): Any? {
        result = obj
        // Sets the sign bit of label and keeps its lower bits.
        label = label or Int.MIN_VALUE
        return owner.await(0, this)
    }
}
