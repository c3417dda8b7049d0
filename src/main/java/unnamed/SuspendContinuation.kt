/*
 * A continuation that resumes FloatAnimator.animate. It stores the result, marks the call as
 * resumed by setting the sign bit of count, and re-enters animate with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendContinuation(@JvmField val owner: FloatAnimator?, impl: ContinuationImpl?) : ContinuationImpl(impl) {
    @JvmField
    var result: Any? = null

    @JvmField
    var count = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.count = this.count or Int.MIN_VALUE
        return FloatAnimator.animate(owner, null, 0.0F, 0.0F, null, this)
    }
}
