@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Continuation frame of SuspendDelayRunner.runWithDelay. Holds the values kept across
 * suspension, the last result and the resume label.
 */
internal class SuspendCallContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    /**
     * Resume point. Its high bit is set on each resume, so a resumed frame can be told apart from
     * a fresh call.
     */
    var label = 0

    var owner: ConversationOwner? = null

    var ref: Ref.a? = null

    var objectRef: Ref.ObjectRef<*>? = null

    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored so the resumed function can read the outcome of the suspension, including a
        // failure.
        this.result = result

        // Mark the frame as resumed before re-entering the suspend function.
        this.label = label or Integer.MIN_VALUE

        // Resuming state comes from the fields of this frame.
        return SuspendDelayRunner.runWithDelay(null, 0L, this)
    }

}
