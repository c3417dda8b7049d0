/*
 * Holds the resume state of a suspended updateValue call on owner. On resume, invokeSuspend stores
 * the result, sets the label's sign bit and calls updateValue again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendCallState2(
    val owner: ValueUpdateContinuation,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.updateValue(null, 0f, this)
    }
}
