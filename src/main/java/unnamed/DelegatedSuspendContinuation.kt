/*
 * Keeps the saved index, argument, point and label that a suspending call on ContinuationOwner
 * needs across a suspension. On resumption it stores the result, sets continuationMarker's sign
 * bit, then re-enters ContinuationOwner.resume with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DelegatedSuspendContinuation(
  val owner: ContinuationOwner,
  completion: ContinuationImpl ,
):
  ContinuationImpl(completion) {
  var savedIndex: Int = 0
  var labelState: Int = 0
  var result: Any? = null
  var continuationMarker: Int = 0
  var savedArg: Any? = null
  var savedState: IntPoint? = null

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    continuationMarker = (continuationMarker) or (Int.MIN_VALUE)
    return ContinuationOwner.resume(owner, null, null, this)
  }
}
