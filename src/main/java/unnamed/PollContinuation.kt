/*
 * Holds the suspended state of Poller.poll: on resuming it stores the result, sets the sign bit of
 * label, and calls poll again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PollContinuation(
    @JvmField val owner: Poller,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.poll(0L, this)
    }
}
