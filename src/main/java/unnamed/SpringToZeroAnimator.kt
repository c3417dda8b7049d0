/*
 * Steps currentValue toward zero one frame at a time on the coroutine's frame clock and calls
 * onFrame after each frame. The frame work is done by step objects that receive this animator, the
 * scale and onUpdate. When the magnitude falls below 0.01, one more step runs if the value is
 * still non-zero. The finally block resets the frame time and target, even on cancellation.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class SpringToZeroAnimator(converter: ImageConverter) {

    var isAnimating: Boolean = false

    var currentValue: Float = 0f

    val animatable = converter.convert(RippleDrawer.instance)

    var lastFrameTime: Long = Long.MIN_VALUE

    var targetValue: FloatValue = ZERO

    suspend fun animateToZero(onUpdate: MultiActionLambda, onFrame: ItemUpdateCallback) {
        // A second call only logs and carries on; it neither waits for nor cancels the running
        // one.
        if (isAnimating) {
            UnknownStackTrace.log("animateToZero called while previous animation is running")
        }

        // Without a scaled context the scale defaults to 1.
        val fontScaleBE = coroutineContext[ScaledContext.KEY]?.getFontScale() ?: 1f

        isAnimating = true

        try {

            // For example, 0.005 skips this loop entirely, while −0.5 keeps it running.
            while (abs(currentValue) >= 0.01f) {

                requireFrameClock(coroutineContext).awaitNextFrame(FinishStep(this, fontScaleBE, onUpdate))
                onFrame()
                // A zero scale ends the stepping after a single frame
                if (fontScaleBE == 0f) {
                    break
                }
            }

            if (abs(currentValue) != 0f) {

                requireFrameClock(coroutineContext).awaitNextFrame(MultiStepAction(28, this, onUpdate))
                onFrame()
            }
        } finally {

            lastFrameTime = Long.MIN_VALUE
            targetValue = ZERO
            isAnimating = false
        }
    }

    companion object {
        private val ZERO = FloatValue(0f)
    }
}
