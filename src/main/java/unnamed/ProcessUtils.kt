/*
 * Decides whether the current process is the application's main process by comparing the process
 * name with applicationInfo.processName. On API 28 and later, the name comes from AndroidCompat.
 * On earlier versions it is read reflectively from ActivityThread.currentProcessName. If that
 * fails, the name is looked up by pid in the running processes list.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log

/**
	* Utility class for checking if process is main application process
 */
object ProcessUtils {
    
	@JvmField
	val TAG = LoggingManager.tagFor("ProcessUtils")
    
	@JvmStatic
	fun isMainProcess(context: Context, matcher: ProcessMatcher): Boolean {
		val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			AndroidCompat.getProcessName()
		} else {
            run {
                try {
                    val activityThreadClass =
						Class.forName("android.app.ActivityThread", false, ProcessLoader::class.java.classLoader)

                    val method =
						activityThreadClass.getDeclaredMethod("currentProcessName", *arrayOfNulls<Class<*>>(0))

                    method.isAccessible = true

                    // A null result throws here and is caught below, as is any reflection failure,
                    // so control moves on to the pid lookup.
                    val name = method.invoke(null, *arrayOfNulls<Any>(0))!!
                    // A result that is not a String also falls through to the pid lookup.
                    if (name is String) {
                        return@run name
                    }
                } catch (e: Throwable) {
                    // The failure is logged only when the logging level is DEBUG or more verbose.
                    if (LoggingManager.get().loggingLevel <= Log.DEBUG) {
                        Log.d(TAG, "Unable to check ActivityThread for processName", e)
                    }
                }

                // Fall back to the list of running processes
                val pid = Process.myPid()

                val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

                // Yields null if the list is unavailable or has no entry with this pid.
                manager.runningAppProcesses?.firstOrNull { process -> process.pid == pid }?.processName
            }
        }

        return processName == context.applicationInfo.processName
    }
}
