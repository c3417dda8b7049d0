/*
 * Holds the resume state for LockedDensity.isCancelledAsync: a resume unwraps the Result value
 * into result, sets label's top bit, and calls isCancelledAsync again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendStateContinuation3(
    private val owner: LockedDensity,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return owner.isCancelledAsync(this)
    }
}
