package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** The list's touch listener while no swipe menu is open: every event goes on to the list. */
class NoOpTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = false
}
