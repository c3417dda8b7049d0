/*
 * Holds an app's identifying details and its process info; the manufacturer defaults to the
 * running device's Build.MANUFACTURER.
 */
package unnamed

import android.os.Build

data class AndroidApplicationInfo(
    val packageName: String,
    val versionName: String,
    val appBuildVersion: String,
    val deviceManufacturer: String = Build.MANUFACTURER,
    val currentProcessDetails: ProcessInfo,
    val appProcessDetails: ArrayList<ProcessInfo>,
)
