/*
 * Suspension state for CreatePostViewModelV2.uploadAndSubmitPost: the view model, the last resumed
 * result, four saved locals and the step label. Resuming re-enters that function with this object
 * so it carries on from the stored label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CreatePostContinuation2(viewModel: CreatePostViewModelV2, completion: ContinuationImpl) :
  ContinuationImpl(completion) {
  @JvmField
  val viewModel: CreatePostViewModelV2 = viewModel
  @JvmField
  var result: Any? = null
  @JvmField
  var `L$0`: Any? = null
  @JvmField
  var `L$1`: Any? = null
  @JvmField
  var `L$2`: Any? = null
  @JvmField
  var `L$3`: Any? = null
  @JvmField
  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // The sign bit marks this object as resumed while the lower bits keep the step.
    label = label or Int.MIN_VALUE
    return CreatePostViewModelV2.uploadAndSubmitPost(viewModel, this)
  }
}
