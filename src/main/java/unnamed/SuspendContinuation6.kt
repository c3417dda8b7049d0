/*
 * Continuation for MutexOwner.awaitCompletion: on resumption it stores the result, marks label,
 * and calls awaitCompletion again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.CompletableDeferred

internal class SuspendContinuation6(val owner: MutexOwner, impl: ContinuationImpl?) : ContinuationImpl(impl){
    var deferred: CompletableDeferred<*>? = null
    var result :Any? = null
    var label :Int = 0
    var extra :Any? = null
    var scope :MutexOwner? = null
    override fun invokeSuspend(o: Result<Any?>): Any? {
        this.result = o.value
        // Sets the sign bit of label while keeping its lower bits.
        this.label = label or Int.MIN_VALUE
        return MutexOwner.awaitCompletion(
            owner,
            null,
            this
        )
    }
}
