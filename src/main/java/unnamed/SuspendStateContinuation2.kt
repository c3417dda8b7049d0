/*
 * Keeps fetch's locals across suspensions in Ref.ObjectRef holders, along with the owner and the
 * MediaItem job. On resume, invokeSuspend saves the value and sets the sign bit of suspendFlags.
 * It then calls fetch again with four nulls and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// --- Coroutine continuation used by ImageLoadPipeline.fetch() ---

internal class SuspendStateContinuation2(
    private val outer: ImageLoadPipeline, completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var mediaRef: Ref.ObjectRef<*>? = null
    var progressRef: Ref.ObjectRef<*>? = null
    var listRef: Ref.ObjectRef<*>? = null
    var state: Any? = null
    var suspendResult: Any? = null
    var suspendFlags: Int = 0
    var errorRef: Ref.ObjectRef<*>? = null
    var owner: ImageLoadPipeline? = null
    var job: MediaItem? = null
    /**
     * invokeSuspend never writes this field; the resumed value goes to suspendResult.
     */
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.suspendResult = result.value
        this.suspendFlags = suspendFlags or Integer.MIN_VALUE
        return outer.fetch(null, null, null, null, this)
    }
}
