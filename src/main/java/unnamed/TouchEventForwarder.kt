/*
 * Hands each motion event to the host's onTouchEvent; both mode branches make the same call, so
 * mode does not change the outcome.
 */
package unnamed

import android.view.MotionEvent

class TouchEventForwarder(
    val host: TouchHost,
    val mode: Int
) : Function1<MotionEvent, Unit> {
    override fun invoke(motionEvent: MotionEvent) {
        when (mode) {
            0 -> host.onTouchEvent(motionEvent)
            else -> host.onTouchEvent(motionEvent)
        }
    }
}
