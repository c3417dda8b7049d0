package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.valvodor.loyalfanscreator.createstory.ui.view.StoryComposableView

/**
 * kind picks the target type and behaviour: 0 casts target to ZoomableImageController, 1 to
 * StoryComposableView, and a mismatched target throws ClassCastException.
 */
class StoryGestureListener(val target: Any, val kind: Int) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return when (this.kind) {
            0 -> super.onDoubleTap(e)
            1 -> super.onDoubleTap(e)
            // Kind 2 consumes every double tap by returning true.
            2 -> {
                val event = e
                event.x
                event.y
                return true
            }
            else -> super.onDoubleTap(e)
        }
    }

    override fun onDown(e: MotionEvent): Boolean {
        return when (this.kind) {
            0 -> super.onDown(e)
            1 -> {
                val it = e
                val story = target as StoryComposableView
                val view1 = StoryComposableView.findChildAt(
                    story,
                    it.x,
                    it.y
                )

                // Touching the background or overlay clears the selected view's focus, and the
                // touch is claimed only if a view is still selected afterwards.
                if (view1 == story.backgroundImageView || view1 == story.overlayFrameLayout) {
                    story.selectedView?.clearFocus()
                }

                story.selectedView != null
            }
            else -> super.onDown(e)
        }
    }

    override fun onFling(
      e1: MotionEvent?,
      e2: MotionEvent,
      velocityX: Float,
      velocityY: Float
    ): Boolean {
        return when (this.kind) {
            /* comes in with ZoomableImageController (left out: kind 0 is created only by ZoomableImageController, PhotoView's zoom controller, in no file; the gallery's PhotoView stand-in zooms and flings itself)
            0 -> {
                val event0 = e1
                val event1 = e2
                val velY = velocityY

                val it = target as ZoomableImageController
                // Flings count only at scale 1 or below and with a single pointer in both events.
                if (it.flingHandler != null && !(it.currentScale() > 1.0F) && event0!!.pointerCount <= 1 && event1.pointerCount <= 1) {
                    val taskDispatcher = it.flingHandler as TaskDispatcher2
                    val fragment = taskDispatcher.owner as ImageGalleryFragment
                    val filterModel = taskDispatcher.action as Function0<*>

                    // Only a downward fling slides the content out, and an upward one is still
                    // consumed.
                    if (velY > 0) {
                        val viewSlideOut = ViewUtils2::hideWithSlideOut

                        val binding = fragment.binding

                        viewSlideOut((binding.contentLayout as ConstraintLayout), filterModel)
                    }
                    return true
                }
                false
            }
            */
            1 -> super.onFling(e1, e2, velocityX, velocityY)
            2 -> super.onFling(e1, e2, velocityX, velocityY)
            else -> super.onFling(e1, e2, velocityX, velocityY)
        }
    }

    override fun onLongPress(e: MotionEvent) {
        when (this.kind) {
            /* comes in with ZoomableImageController (left out: kind 0 is created only by ZoomableImageController, PhotoView's zoom controller, in no file; the gallery's PhotoView stand-in zooms and flings itself)
            0 -> {
                val it = target as ZoomableImageController
                it.longClickListener?.onLongClick(it.targetView)
            }
            */
            1 -> super.onLongPress(e)
            2 -> super.onLongPress(e)
            else -> super.onLongPress(e)
        }
    }

    override fun onScroll(
      e1: MotionEvent?,
      e2: MotionEvent,
      distanceX: Float,
      distanceY: Float
    ): Boolean {
        return when (this.kind) {
            0 -> super.onScroll(e1, e2, distanceX, distanceY)
            1 -> {
                val selectedView: View? = (target as StoryComposableView).selectedView
                if (selectedView != null) {
                    // Scroll distances are previous minus current position, so subtracting moves
                    // the view with the finger: a 5px drag right gives distanceX -5, and x grows
                    // by 5.
                    selectedView.x -= distanceX
                    selectedView.y -= distanceY
                }
                true
            }
            2 -> super.onScroll(e1, e2, distanceX, distanceY);
            else -> super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    // SingleTap
    override fun onSingleTapUp(it: MotionEvent): Boolean {
        return when (this.kind) {
            0 -> super.onSingleTapUp(it);
            1 -> {
                val story = target as StoryComposableView
                // Tap actions run only when nothing is selected, the tapped view is neither
                // background nor overlay, and the story is interactive.
                if (story.selectedView == null) {
                    val view =
                        StoryComposableView.findChildAt(story, it.x, it.y)

                    if (view != null) {
                        if (view != story.backgroundImageView && view != story.overlayFrameLayout) {
                            val storyState = story.storyState
                            if (storyState is EmptyCollector) {
                                val layout =
                                    story.viewListenerMap[view] as Function0<*>?
                                layout?.invoke()
                            }
                        }
                    }
                }
                super.onSingleTapUp(it);
            }
            2 -> super.onSingleTapUp(it);
            else ->  super.onSingleTapUp(it);
        }
    }
}
