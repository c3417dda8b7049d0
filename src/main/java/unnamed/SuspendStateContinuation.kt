@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Continuation of [LifecycleAwait.awaitState] that keeps its state between resumptions.
 */
internal class SuspendStateContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    /**
     * These fields keep awaitState's locals across suspensions.
     */
    var lifecycle: Lifecycle? = null
    var stateRef: Ref.ObjectRef<Any?>? = null
    var label: Int = 0
    var result: Any? = null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Mark the call as resumed before re-entering it
        label = label or Int.MIN_VALUE
        // awaitState is re-entered with null and resumes from the label and fields stored here.
        return LifecycleAwait.awaitState(null, this)
    }
}
