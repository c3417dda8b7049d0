/*
 * Hooks an Activity into lifecycle reporting. setupReportFragment registers callbacks on API 29+
 * and adds a tagged ReportFragment only if none is found. addLifecycleObserver forwards an event
 * to the activity's LifecycleRegistry.
 */
package unnamed

import android.app.Activity
import android.os.Build

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * Dispatches lifecycle events to activities and injects the report fragment.
 */
internal object LifecycleDispatcher {
    fun setupReportFragment(activity: Activity) {
        if (Build.VERSION.SDK_INT >= 29) {
            // On API 29+, register the lifecycle callbacks directly
            activity.registerActivityLifecycleCallbacks(ReportFragment.LifecycleCallbacks())
        }
        // Add the report fragment once
        val manager: android.app.FragmentManager = activity.getFragmentManager()
        if (manager.findFragmentByTag(
                REPORT_FRAGMENT_TAG
            ) == null
        ) {
            manager.beginTransaction().add(ReportFragment(), REPORT_FRAGMENT_TAG)
                .commit()
            // Runs the add now rather than later, so a second call right after finds the tag and
            // adds no duplicate.
            manager.executePendingTransactions()
        }
    }

    fun addLifecycleObserver(activity: Activity, event: Lifecycle.Event) {
        if (activity is LifecycleOwner) {
            val lifecycle = (activity as LifecycleOwner).lifecycle
            // An activity whose lifecycle is not a LifecycleRegistry gets nothing, and the event
            // is dropped.
            if (lifecycle is LifecycleRegistry) {
                (lifecycle as LifecycleRegistry).handleLifecycleEvent(event)
            }
        }
    }

    private val REPORT_FRAGMENT_TAG: String = "androidx.lifecycle" +
            ".LifecycleDispatcher.report_fragment_tag"
}
