/*
 * Holds the resume state for AcquireStateMachine.execute: each resume saves the result, sets
 * label's sign bit with Int.MIN_VALUE, and re-enters execute with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StateMachineContinuation2(
    private val owner: AcquireStateMachine,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var delegate: AcquireStateMachine? = null
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.execute(this)
    }
}
