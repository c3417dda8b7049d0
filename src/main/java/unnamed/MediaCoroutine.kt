/*
 * Holds the saved state of a suspended SearchUtils.findLimitSuspend call; on resume, invokeSuspend
 * stores the result and calls findLimitSuspend again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class MediaCoroutine(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var objectRef: Ref.ObjectRef<*>? = null
    var indexRef: Ref.b? = null
    var index = 0
    var limit = 0
    var phase = 0
    var startX = 0f
    var startY = 0f
    var result: Any? = null
    var scale = 0f
    var owner: CoroutineOwner? = null
    var stateRef: Ref.a? = null
    var resultFlags = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The OR with Int.MIN_VALUE sets only the sign bit and leaves the lower bits of
        // resultFlags unchanged.
        resultFlags = resultFlags or Int.MIN_VALUE
        return SearchUtils.findLimitSuspend(null, 0, 0, null, this)
    }

}
