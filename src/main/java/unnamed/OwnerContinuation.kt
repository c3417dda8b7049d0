/*
 * Suspension state for SpringToZeroAnimator.animateToZero: the animator, the resume result, the
 * step label, a saved ScopeHolder, a function and a float. Resuming re-enters animateToZero with
 * null arguments, because the saved state travels in this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OwnerContinuation(owner: SpringToZeroAnimator, completion: ContinuationImpl) :
  ContinuationImpl(completion) {
  @JvmField
  val owner: SpringToZeroAnimator = owner
  @JvmField
  var result: Any? = null
  @JvmField
  var label: Int = 0
  @JvmField
  var `L$0`: ScopeHolder? = null
  @JvmField
  var `L$1`: Function0<*>? = null
  @JvmField
  var `F$0`: Float = 0f

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    label = label or Int.MIN_VALUE
    return owner.animateToZero(null, null, this)
  }
}
