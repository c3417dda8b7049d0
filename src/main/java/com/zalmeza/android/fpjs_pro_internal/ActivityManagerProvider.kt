/*
 * Returns the system activity manager when called as a zero-argument function, or null when the
 * context's service is missing or of another type. On success it calls ContextProvider.refresh()
 * before returning the manager.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.content.Context

internal class ActivityManagerProvider(private val context: Context) : Function0<ActivityManager?> {
    override fun invoke(): ActivityManager? = getActivityManager()

    fun getActivityManager(): ActivityManager? {
        val systemService = context.getSystemService("activity")
        // The type check is what turns an absent or unexpected service into null instead of an
        // exception.
        return if (systemService is ActivityManager) {
            systemService.also {
                System.identityHashCode(this)
                ContextProvider.refresh()
            }
        } else {
            null
        }
    }
}
