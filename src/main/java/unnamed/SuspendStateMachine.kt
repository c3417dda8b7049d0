/*
 * Resumes a suspended deletePost call on owner. When resumed, it stores the incoming result, sets
 * the sign bit of labelBits, and calls deletePost again with itself as the continuation, so that
 * call can tell it is resuming rather than starting fresh.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendStateMachine(@JvmField val owner: DeleteHolder, completion: ContinuationImpl) : ContinuationImpl(completion) {
    @JvmField var labelBits: Int = 0
    @JvmField var savedArg: Any? = null
    @JvmField var suspendResult: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        suspendResult = result.value
        // Int.MIN_VALUE sets only the top bit, leaving the lower bits of labelBits unchanged.
        labelBits = labelBits or Int.MIN_VALUE
        return owner.deletePost(null, this)
    }
}
