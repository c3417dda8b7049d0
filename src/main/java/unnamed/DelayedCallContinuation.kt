/*
 * Holds the state of a suspended DelayedCalls.await call: the resume result, the label and two
 * saved locals. On resume it passes itself back into await.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [DelayedCalls.await].
 */
internal class DelayedCallContinuation(uCont: Continuation<Any?>?) : ContinuationImpl(uCont) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    @JvmField
    var `L$0`: DelayedCallState? = null

    @JvmField
    var `L$1`: DelayedCallJob? = null

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`.value
        // Sets the sign bit of label and keeps its lower bits unchanged.
        label = label or Int.MIN_VALUE
        return DelayedCalls.await(null, 0L, this)
    }
}
