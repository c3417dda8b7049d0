package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.valvodor.loyalfanscreator.createstory.ui.view.StoryComposableView

/**
 * kind 2: the story editor's touches go to its scale and gesture detectors (pinch to scale, drag to
 * move the selected overlay, tap to select one).
 */
class TouchListener(private val target: Any, private val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val story = target as StoryComposableView
        story.scaleGestureDetector.onTouchEvent(event)
        story.gestureDetector.onTouchEvent(event)
        return true
    }
}
