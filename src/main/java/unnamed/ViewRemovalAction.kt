/*
 * Implements a one-argument function whose action depends on mode. In mode 0 the argument may be a
 * ComposeAndroidView, from which the container is unregistered. In other modes the argument must
 * be a MotionEvent.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Lambda

// Mode 0 detaches the container from its compose view; other modes forward motion events to it.
class ViewRemovalAction(private val container: ComposeViewHolder, private val mode: Int) :
    Lambda<Any>(1), Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        return when (mode) {
            0 -> {
                val composeView = p1 as? ComposeAndroidView
                if (composeView != null) {
                    composeView.androidViewsHandler.removeViewInLayout(container)
                    // holderToLayoutNode.remove returns the container's layout node, which is then
                    // removed as a key from layoutNodeToHolder, so both maps drop the pairing.
                    composeView.androidViewsHandler.layoutNodeToHolder.remove(
                        composeView.androidViewsHandler.holderToLayoutNode.remove(container)
                    )
                    container.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                }
                // Runs even when the argument is not a ComposeAndroidView, so the children are
                // always cleared.
                container.removeAllViewsInLayout()
                Unit
            }
            else -> {
                val event = p1 as MotionEvent
                // Touch-style actions go through dispatchTouchEvent; any other action, such as
                // hover or scroll, goes through dispatchGenericMotionEvent.
                when (event.actionMasked) {
                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_DOWN,
                    MotionEvent.ACTION_MOVE,
                    MotionEvent.ACTION_POINTER_DOWN,
                    MotionEvent.ACTION_POINTER_UP,
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_OUTSIDE -> container.dispatchTouchEvent(event)
                    else -> container.dispatchGenericMotionEvent(event)
                }
            }
        }
    }
}
