/*
 * Forwards each call to AnimationSupport.updateAnimationState, reading the cursor from the shared
 * reference at call time.
 */
package unnamed

import kotlin.jvm.internal.Ref

class DelayedInvokeCallback(private val holder: Ref.ObjectRef<Any>,
											   private val scale: Float, private val timeline: ValueTimeline, private val animatedFloat: AnimatedFloat, private val function: (Float) -> Unit) : Function1<Any, Unit> {
	override fun invoke(t: Any) {
        // A non-Long argument throws ClassCastException before any update runs.
        val frameTimeNanos = t as Long
        AnimationSupport.updateAnimationState(
            holder.element as CharCursor,
            frameTimeNanos,
            scale,
            timeline,
            animatedFloat,
            function
        )
    }
}
