/*
 * Cancels a job when its view is detached from the window, and unregisters itself first so this
 * happens at most once.
 */
package unnamed

import android.view.View

import kotlinx.coroutines.Job

class CancelOnDetachListener(val job: Job) : View.OnAttachStateChangeListener {

	override fun onViewAttachedToWindow(view: View) = Unit

	override fun onViewDetachedFromWindow(view: View) {
		view.removeOnAttachStateChangeListener(this)
		job.cancel()
	}

}
