/*
 * Extends the internal ContinuationImpl, with visibility checks suppressed, so that on resume it
 * stores the raw result, flags its label and re-enters the owner's process with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResultContinuation(
    val owner: ContinuationStateHolder,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    var stateHolder: ContinuationStateHolder? = null

    var dispatcher: ContinuationState? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Reads the raw payload, so a failure stays wrapped here instead of being thrown.
        this.result = result.value
        // Sign bit marks the continuation as resumed for the owner's state machine
        label = label or Integer.MIN_VALUE
        return owner.process(null, this)
    }
}
