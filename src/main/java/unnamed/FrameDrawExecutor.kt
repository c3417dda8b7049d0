/*
 * Runs a submitted Runnable on the next draw of the view tree it listens on. execute keeps only
 * the latest command and forces a redraw; onDraw runs and clears it. Once fully drawn is reported,
 * or the deadline passes with nothing pending, listening stops and run removes the listener.
 */
package unnamed

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver

import java.util.concurrent.Executor

class FrameDrawExecutor(val activity: FragmentActivityHost) : ViewTreeObserver.OnDrawListener, Runnable, Executor {
    var pending: Runnable? = null
    var listening = false

    // After this moment the draw listener is removed even when nothing was executed.
    val deadline = SystemClock.uptimeMillis() + 10_000L

    /**
     * The flag makes repeated calls register the draw listener only once.
     */
    fun attachTo(view: View) {
        if (!listening) {
            listening = true
            view.viewTreeObserver.addOnDrawListener(this)
        }
    }

    override fun execute(command: Runnable) {
        pending = command
        val root = activity.window.decorView
        if (listening) {
            // invalidate may only be called on the main thread; postInvalidate schedules the
            // redraw from any other thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                root.invalidate()
            } else {
                root.postInvalidate()
            }
        } else {
            root.postOnAnimation(IndexedRunnable(this, 22))
        }
    }

    override fun onDraw() {
        if (pending != null) {
            pending!!.run()
            pending = null
            val state = activity.drawReportState.value as DrawReportState
            val reported = synchronized(state.lock) { state.reportedFullyDrawn }
            if (reported) {
                listening = false
                // Removal is posted so it runs after this draw callback returns, not inside it.
                activity.window.decorView.post(this)
            }
        } else if (SystemClock.uptimeMillis() > deadline) {
            listening = false
            activity.window.decorView.post(this)
        }
    }

    override fun run() {
        activity.window.decorView.viewTreeObserver.removeOnDrawListener(this)
    }
}
