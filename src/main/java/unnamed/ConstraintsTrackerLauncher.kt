/*
 * Starts tracking in a new coroutine that runs MultiCaseSuspendLambda over a tracker, work spec
 * and listener, on a scope built from the given dispatcher plus a fresh Job.
 */
package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ConstraintsTrackerLauncher {
  @JvmField
  val TAG: String = Logger4.makeTag("WorkConstraintsTracker")

  @JvmStatic
  fun launchTracking(tracker: ConstraintsSource, workSpec: TrackedWorkSpec, dispatcher: CoroutineDispatcher, listener: ConstraintsCallback): CompletableJob {
    // The caller gets this Job back, and cancelling it cancels the scope and the launched
    // coroutine.
    val constraintsTrackerJob = Job()
    CoroutineScope(dispatcher.plus(constraintsTrackerJob)).launch(block = MultiCaseSuspendLambda(tracker, workSpec, listener, null, 8))
    return constraintsTrackerJob
  }

  @JvmField
  val DEFAULT_TIMEOUT_MS: Long = 1000
}
