/*
 * Returns the system activity manager when called as a zero-argument function.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.content.Context

internal class ActivityServiceProvider(private val context: Context) :
    Function0<ActivityManager> {
    override fun invoke(): ActivityManager = getActivityManager()

    fun getActivityManager(): ActivityManager {
        // The unchecked cast throws if the service is null or not an ActivityManager, so callers
        // get no null fallback here.
        return context.getSystemService("activity") as ActivityManager
    }
}
