/*
 * Forwards activity lifecycle callbacks according to the mode passed at construction, keeping all
 * shared state in the companion object so every instance reads and writes the same fields. In mode
 * 0, the mode of the shared tracker, a resume reports state 1 and a pause reports state 2 to
 * appStateListener. In every other mode, start, resume, pause and stop are logged, activityCount
 * is adjusted and currentActivity is recorded.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

// Mode 0 reports foreground/background changes to the state listener; other modes log and track activities.
class AppLifecycleTracker(private val mode: Int) : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {
        when (mode) {
            0 -> appStateListener?.onStateChanged(2)
            else -> {
                AppLogger.instance.log("### onActivityPaused :: $activity")
                // Paired with the increment in onActivityResumed, so the count rises on each
                // resume and falls on each pause in these modes.
                activityCount--
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        when (mode) {
            0 -> {
                val listener = appStateListener
                if (listener != null) {
                    listener.onStateChanged(1)
                } else {
                    // Records a resume that arrived while no listener was registered; no callback
                    // shown here resets it.
                    resumePending = true
                }
            }
            else -> {
                AppLogger.instance.log("### onActivityResumed :: $activity")
                activityCount++
                currentActivity = activity
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        when (mode) {
            0 -> {
            }
            else -> AppLogger.instance.log("### onActivityStarted :: $activity")
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
        when (mode) {
            0 -> {
            }
            else -> AppLogger.instance.log("### onActivityStopped :: $activity")
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        when (mode) {
            0 -> {
            }
            else -> if (currentActivity == activity) {
                currentActivity = null
            }
        }
    }

    companion object {
        @JvmField
        var currentActivity: Activity? = null

        @JvmField
        val tracker =
            AppLifecycleTracker(0)

        @JvmField
        var activityCount = 0

        @JvmField
        var appStateListener: AppStateListener? = null

        @JvmField
        var resumePending = false
    }
}
