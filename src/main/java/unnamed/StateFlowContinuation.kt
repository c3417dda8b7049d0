/*
 * Continuation for a suspending lock call on held. When resumed, it stores the result, sets the
 * label's top bit to mark the call as resumed, and calls lock again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class StateFlowContinuation(@JvmField val held: MutexOwner, impl: ContinuationImpl) : ContinuationImpl(impl) {
    @JvmField
    var savedRef: Ref.b? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = label or Int.MIN_VALUE
        return held.lock(null, false, this)
    }
}
