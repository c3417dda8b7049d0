/*
 * Keeps the suspended state of ScrollActions.fling between resumptions, with the lateinit fields
 * holding its locals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ScrollContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    lateinit var onDelta: (Float) -> Unit
    lateinit var orientation: Orientation
    lateinit var scrollableState: PointerTimeoutScope
    lateinit var flingBehavior: LongHolder
    lateinit var scrollable: PointerTimeoutScope
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj.value
        // Sets the high bit of label before re-entering fling with this continuation, so fling can
        // tell a resumption from a first call.
        this.label = label or Integer.MIN_VALUE
        return ScrollActions.fling(null, 0L, null, this)
    }
}
