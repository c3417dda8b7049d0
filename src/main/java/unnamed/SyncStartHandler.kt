/*
 * On each frame time it builds a CharCursor from the timeline's current state and value, using the
 * frame time as both of its time arguments. It then runs one frame through
 * AnimationSupport.runFrame and stores the cursor in resultRef for the caller.
 */
package unnamed

import kotlin.jvm.internal.Ref

class SyncStartHandler(
  val resultRef: Ref.ObjectRef<CharCursor?>,
  val typeVal: Any?, val rawValue: ValueTimeline, val valueDelta: AnimationVector, val durationVal: AnimationState,
  val initialValueScale: Float, val value: (Long) -> Unit,
) : (Long) -> Unit {
  override fun invoke(frameTime: Long) {
    val state = rawValue.getState()
    val initialValue = rawValue.getValue()
    val onCancel = AnimationStateAction(1, durationVal)

    val result = CharCursor(
      typeVal,
      state,
      valueDelta,
      frameTime,
      initialValue,
      frameTime,
      onCancel,
    )

    AnimationSupport.runFrame(
      result,
      frameTime,
      initialValueScale,
      rawValue,
      durationVal,
      value,
    )

    resultRef.element = result
  }
}
