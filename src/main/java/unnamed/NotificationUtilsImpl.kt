package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.valvodor.loyalfanscreator.R

/**
 * Makes sure the app's notification channel exists before any screen or service posts to it.
 */
class NotificationUtilsImpl(val context: Context) : NotificationUtils {

    /** The posted notifications' state, which the notification receivers change. */
    val notificationHelper = NotificationHelper(context)

    override fun onActivityStarted() {
        initialize()
    }

    fun initialize() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
    }

    companion object {
        const val CHANNEL_ID = "nu.notificationsChannel.ONE"
    }
}
