/*
 * Lists the running processes that share the app's uid, marking as main the one whose name matches
 * the application's process name.
 */
package unnamed

import androidx.compose.runtime.internal.composableLambdaInstance

import android.app.ActivityManager
import android.content.Context

object ProcessUtils2 {

    /**
     * Returns the running processes that belong to the app's uid.
     */
    @JvmStatic
    fun getAppProcesses(
        context: Context
    ): ArrayList<ProcessInfo> {
        val uid = context.applicationInfo.uid
        val packageName = context.applicationInfo.processName
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // If the activity service is missing or returns no list, the result is an empty list.
        val processes = activityManager?.runningAppProcesses.orEmpty().toMutableList()

        val appProcesses = processes.filter {
            it.uid == uid
        }

        // isMain is true only for a process whose name equals applicationInfo.processName.
        return ArrayList(appProcesses.map {
            ProcessInfo(
                id = it.pid,
                importance = it.importance,
                processName = it.processName,
                isMain = packageName == it.processName
            )
        })
    }

    const val NO_FLAGS = 0x00

    @JvmField
    val rateLimiter =
        composableLambdaInstance(-1018858, false, ComposeLambda(18))
}
