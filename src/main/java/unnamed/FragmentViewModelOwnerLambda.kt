package unnamed

import kotlin.jvm.internal.Lambda

class FragmentViewModelOwnerLambda(
  val fragment: GoLiveCreateGoalFragment,
  val kind: Int,
) : Lambda<Any>(0), Function0<Any> {

  override fun invoke(): Any {
    // All branches read from the host activity. Any kind other than 0 or 1 yields the factory.
    return when (kind) {
      0 -> fragment.requireActivity().viewModelStore
      1 -> fragment.requireActivity().defaultViewModelCreationExtras
      else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
  }
}
