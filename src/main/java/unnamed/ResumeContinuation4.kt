/*
 * Keeps an awaitDelay call's label, result and a saved long between suspensions, then re-enters
 * awaitDelay with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for a suspended [DelayedClockSource.awaitDelay] call.
 */
internal class ResumeContinuation4(
    @JvmField val owner: DelayedClockSource,
    uCont: ContinuationImpl
) : ContinuationImpl(uCont) {
    var savedLong = 0L

    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the label's sign bit, marking this entry as a resumption rather than a fresh call.
        label = label or Int.MIN_VALUE
        return owner.awaitDelay(0L, 0L, this)
    }
}
