package unnamed

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * What the app knows of its posted notifications: the id each tag was posted under and the ones
 * still shown. Readers and writers hold ResponseMapper.lock while they change both maps.
 */
class NotificationHelper(context: Context) {
    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    val notificationIds: MutableMap<String, Int> = HashMap()

    val activeNotifications: MutableMap<Int, Any?> = HashMap()
}
