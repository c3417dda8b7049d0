/*
 * Holds the state of a suspended ScopeOwner.process call. When resumed, it stores the outcome,
 * sets the sign bit of label to mark the resumption, and re-enters process with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ScopeContinuation(
    val host: ScopeOwner,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var label = 0
    var cache: ScopeOwner? = null
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(outcome: Result<Any?>): Any? {
        this.result = outcome
        this.label = this.label or Int.MIN_VALUE
        return ScopeOwner.process(host, this)
    }
}
