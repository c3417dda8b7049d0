/*
 * invokeSuspend stores the result it resumes with and sets the sign bit of label before calling
 * process again with this frame. In the usual coroutine scheme that bit marks a resumed frame,
 * which process clears before continuing at the stored label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation that resumes SelectionCoroutines.process after a suspension.
internal class SuspendResultContinuation(continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    @JvmField
    var stateMachine: CoroutineOwner? = null

    @JvmField
    var label: Int = 0

    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return SelectionCoroutines.process(null, this)
    }
}
