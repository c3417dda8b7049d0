/*
 * Picks the animation spec for one transition segment of an AnimatedSizeNode: selector 0 gives the
 * change-size spec and any other value gives the slide spec. A PreEnter to Visible segment uses
 * the enter placeholder's spec and Visible to PostExit uses the exit placeholder's. A missing
 * spec, or any other segment, falls back to the AnimationDefaults value.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class TransitionSpecLambda2(
  val node: AnimatedSizeNode,
  val canShowDot: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(o: Any?): Any? {
    return when (canShowDot) {
      0 -> {
        // The argument must be an ObjectPair; anything else throws a ClassCastException.
        val segment = o as ObjectPair
        if (segment.matches(EnterExitState.PreEnter, EnterExitState.Visible)) {
          node.enterPlaceholder.data.changeSize?.animationSpec ?: AnimationDefaults.changeSizeSpec
        } else if (segment.matches(EnterExitState.Visible, EnterExitState.PostExit)) {
          node.exitPlaceholder.data.changeSize?.animationSpec ?: AnimationDefaults.changeSizeSpec
        } else {
          AnimationDefaults.changeSizeSpec
        }
      }
      else -> {
        val segment = o as ObjectPair
        if (segment.matches(EnterExitState.PreEnter, EnterExitState.Visible)) {
          node.enterPlaceholder.data.slide?.animationSpec ?: AnimationDefaults.slideSpec
        } else if (segment.matches(EnterExitState.Visible, EnterExitState.PostExit)) {
          node.exitPlaceholder.data.slide?.animationSpec ?: AnimationDefaults.slideSpec
        } else {
          AnimationDefaults.slideSpec
        }
      }
    }
  }
}
