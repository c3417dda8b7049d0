/*
 * A coroutine frame for AnimationSupport.runAnimation. It extends the stdlib-internal
 * ContinuationImpl and holds the suspended call's fields between resumes. On resume it stores the
 * result and calls runAnimation again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class ResumableCallContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var onResult: ((Any?) -> Unit?)? =
        null

    var resultRef: Ref.ObjectRef<Any?>? =
        null

    var result:
        Any? = null

    var stateFlags:
        Int = 0

    var controller: AnimatedFloat? = null

    var sink: ValueTimeline? = null

    override fun invokeSuspend(
        rawResult: Result<Any?>,
    ): Any? {
        result = rawResult.value
        // Sign bit marks the continuation as being resumed
        stateFlags = stateFlags or (1 shl 31)
        // The return value goes straight back to the resume machinery. A suspension marker from
        // runAnimation therefore suspends this frame again.
        return AnimationSupport.runAnimation(
            null,
            null,
            0L,
            null,
            this
        )
    }
}
