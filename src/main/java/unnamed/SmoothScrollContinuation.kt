/*
 * Holds the suspended state of ScrollAnimator.animateScroll between resumptions, namely velocity,
 * animator and scope. invokeSuspend stores the resumed value and sets the sign bit of
 * suspendFlags. It then calls animateScroll again with null and zero arguments, passing itself as
 * the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SmoothScrollContinuation(
    private val outer: ScrollAnimator, completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var suspendFlags: Int = 0
    var velocity: Float = 0f
    var animator: DiscountRepository? = null
    var scope: FloatRef? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.suspendFlags = suspendFlags or Integer.MIN_VALUE
        return outer.animateScroll(null as InputSource?, null as FloatRef?, 0.0f, 0.0f, this)
    }
}
