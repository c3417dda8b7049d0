/*
 * Takes a broadcast that carries the id of a dismissed message notification and removes that
 * notification from the notification helper's tracking maps. The first broadcast pulls
 * notificationUtils from the Hilt component once, behind a double-checked lock. After that, the
 * tag mapped to the id and the active entry for the id are removed while ResponseMapper.lock is
 * held.
 */
package com.valvodor.loyalfanscreator.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import unnamed.AppComponent
import unnamed.AppLogger
import unnamed.NotificationUtils
import unnamed.NotificationUtilsImpl
import unnamed.ResponseMapper

class DismissMessageNotificationReceiver : BroadcastReceiver() {

    lateinit var notificationUtils: NotificationUtils


    /**
     * Volatile so a thread that reads true also sees the assigned notificationUtils; the second
     * check inside synchronized stops two racing broadcasts from both injecting.
     */
    @Volatile
    private var initialized = false // Ensures injection only happens once
    private val lock = Any() // Lock object for synchronization

    private fun injectDependencies(context: Context?, intent: Intent?) {
        if (!initialized) {
            synchronized(lock) {
                if (!initialized) { // Double-check inside synchronized block
                    val appComponent: AppComponent =
                        BroadcastReceiverComponentManager.generatedComponent(context) as AppComponent
                    notificationUtils = appComponent.sessionCache.get() as NotificationUtils
                    initialized = true // Mark as initialized
                }
            }
        }
    }
    override fun onReceive(context: Context?, intent: Intent?) {
        injectDependencies(context, intent)

        intent?.let {
            val notificationId = it.getIntExtra(".dismissNotificationId.key", -1)
            AppLogger.info("dismiss notification id: $notificationId ")
            // The extra defaults to -1 when it is absent, so only ids of 0 or more are processed.
            if (notificationId > -1) {
                val helper = (notificationUtils as NotificationUtilsImpl).notificationHelper
                // Holding ResponseMapper.lock orders these map edits with any other code that
                // synchronizes on the same object.
                synchronized(ResponseMapper.lock) {
                    // Forget the key and the notification tracked under this id
                    var key: Any? = null
                    // Every entry is scanned; if several tags map to the same id, the last one
                    // seen is the one removed.
                    for (entry in helper.notificationIds.entries) {
                        if (entry.value == notificationId) {
                            key = entry.key
                        }
                    }
                    val tag = key as String?
                    if (tag != null) {
                        helper.notificationIds.remove(tag)
                    }
                    // The active entry is removed even when no tag matched the id.
                    helper.activeNotifications.remove(notificationId)
                }
            }
        }
    }
}
