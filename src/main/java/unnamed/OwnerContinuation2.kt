/*
 * Keeps AudioStoreItem.process's progress across a suspension: the resumed value, the label, and
 * the holder and lambda it needs afterwards. On resume it stores the value, sets the label's sign
 * bit and calls process again with itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class OwnerContinuation2(
    val owner: AudioStoreItem,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0
    var holder: AudioItemReceiver? = null
    var lambda: SuspendLambda? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the call as resumed before re-entering the owner's state machine
        label = label or Integer.MIN_VALUE
        return owner.process(null, null, this)
    }
}
