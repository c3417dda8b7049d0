package unnamed

import android.animation.ValueAnimator
import android.view.View

/**
 * Scales a story overlay by a pinch's scale factor when its (1 ms) animation ends.
 */
class ScaleUpdateListener(private val view: View, private val scale: Float) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (animation.animatedFraction == 1f) {
            view.scaleX *= scale
            view.scaleY *= scale
        }
    }
}
