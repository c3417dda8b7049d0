package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

/**
 * The app's handle on the system notification manager: the upload workers post their channels and
 * progress notifications through it, and NotificationStatusChecker reads the channels' state off it.
 */
class AppNotificationManager(context: Context) {
    @JvmField
    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun createChannel(channel: NotificationChannel) = notificationManager.createNotificationChannel(channel)

    fun show(id: Int, notification: Notification) = notificationManager.notify(id, notification)

    fun notify(id: Int, notification: Notification) = notificationManager.notify(id, notification)
}
