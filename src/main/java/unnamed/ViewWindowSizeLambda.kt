/*
 * Three no-argument callbacks bound to a ComposeAndroidView, chosen by mode. Mode 0 returns the
 * window size in pixels as a PackedSize. Mode 1 posts a resend of the last hover event. Any other
 * mode returns ComposeAndroidView.computeValue for the view.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.SystemClock
import android.view.MotionEvent

class ViewWindowSizeLambda(
    val view: ComposeAndroidView,
    val mode: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val context = view.context
                var activity: Activity? = null
                var current: Context? = context
                // Unwraps ContextWrapper layers until an Activity is found. A context chain with
                // no Activity leaves activity null, and the configuration fallback is used.
                while (current is ContextWrapper) {
                    if (current is Activity) {
                        activity = current
                        break
                    }
                    current = current.baseContext
                }

                var displaySize: PackedSize
                if (activity != null) {
                    // The bounds come from the calculator for the running API level: 30 or above,
                    // 29, 28, or older.
                    val bounds = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        WindowBoundsApi30.calculator.computeBounds(activity)
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        WindowBoundsApi29.calculator.computeBounds(activity)
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        WindowBoundsApi28.calculator.computeBounds(activity)
                    } else {
                        WindowBoundsLegacy.calculator.computeBounds(activity)
                    }

                    // width in the upper 32 bits, height in the lower 32 bits
                    displaySize = PackedSize((bounds.height().toLong() and 0xffffffffL) or (bounds.width().toLong() shl 32))
                } else {
                    // Without an Activity, the size is the screen size in dp times the density,
                    // rounded. For example, 411 dp at density 2.625 gives 1078.875, which rounds
                    // to 1079 pixels.
                    val configuration = context.resources.configuration
                    val density = context.resources.displayMetrics.density
                    val width = Math.round(configuration.screenWidthDp * density)
                    val height = Math.round(configuration.screenHeightDp * density)
                    // This uses the same packing as the Activity path. For example, width 1080 and
                    // height 2340 give (1080 shl 32) or 2340.
                    displaySize = PackedSize((height.toLong() and 0xffffffffL) or (width.toLong() shl 32))
                }
                return displaySize
            }
            1 -> {
                val motionEvent = view.lastMotionEvent
                if (motionEvent != null) {
                    val action = motionEvent.actionMasked
                    // Only hover enter and hover move refresh lastHoverTime and post the resend
                    // runnable. Other actions, or no stored event, do nothing.
                    if (action == MotionEvent.ACTION_HOVER_ENTER || action == MotionEvent.ACTION_HOVER_MOVE) {
                        view.lastHoverTime = SystemClock.uptimeMillis()
                        view.post(view.resendMotionEventRunnable)
                    }
                }
                return Unit
            }
            else -> {
                return ComposeAndroidView.computeValue(view)
            }
        }
    }
}
