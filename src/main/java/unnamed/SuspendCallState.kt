/*
 * Holds the locals of SuspendDelayRunner.execute so they survive a suspension. Each resume
 * re-enters execute with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function2

/**
 * Continuation state saved across suspensions of [SuspendDelayRunner.execute].
 */
internal class SuspendCallState(completionOrNull: Continuation<Any?>?) : ContinuationImpl(completionOrNull) {
    @JvmField var label = 0
    @JvmField var resultValue: Any? = null

    @JvmField var longHolder: LongHolder? = null
    @JvmField var owner: CoroutineOwner? = null
    @JvmField var target: CallTarget? = null
    @JvmField var pointerChange: PointerInputChange? = null

    @JvmField var progress = 0f
    @JvmField var block: Function2<*, *, *>? = null

    override fun invokeSuspend(resultOrNull: Result<Any?>): Any? {
        resultValue = resultOrNull.value
        // Setting the sign bit marks this as a resumption, so execute can continue from the saved
        // label instead of treating the call as a new one.
        label = label or Int.MIN_VALUE
        return SuspendDelayRunner.execute(null, 0L, 0, null, this)
    }
}
