/*
 * Holds the resume state for a call to owner.runBlock. On resume it stores the result, sets the
 * sign bit of label and calls runBlock again with itself as continuation, keeping block between
 * calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function1

internal class SuspendRetryContinuation(val owner: GatedContextElement, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null

    var block: Function1<Continuation<*>, *>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Integer.MIN_VALUE
        return owner.runBlock(null, this)
    }
}
