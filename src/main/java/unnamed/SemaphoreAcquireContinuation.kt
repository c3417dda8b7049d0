/*
 * Holds the suspended state for SemaphoreLockState.acquire: on each resume it stores the result,
 * sets the sign bit of label with Int.MIN_VALUE, and calls acquire again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Semaphore

internal class SemaphoreAcquireContinuation(
    private val owner: SemaphoreLockState,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    var value: Any? = null
    var semaphore: Semaphore? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.acquire(this)
    }
}
