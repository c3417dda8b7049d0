package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationManagerCompat

/**
 * What the app knows of its posted notifications: the id each tag was posted under and the ones
 * still shown. Readers and writers hold ResponseMapper.lock while they change both maps.
 */
class NotificationHelper(context: Context) {
    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    val notificationIds: MutableMap<String, Int> = HashMap()

    val activeNotifications: MutableMap<Int, Any?> = HashMap()

    /** Each shown message notification's sender and messages, by notification id. */
    val summaries: MutableMap<Int, NotificationSummary> = HashMap()

    /**
     * Adds a message from [userName] to the notification of its conversation [tag] and returns that
     * notification's id: a tag keeps its id while its notification is shown, and a new one gets the
     * next free id (and starts without messages). The sender's name and picture are kept from the first message.
     */
    fun addMessage(text: String, userName: String, bitmap: Bitmap?, tag: String): Int {
        val id = notificationIds[tag] ?: ((notificationIds.values.maxOrNull() ?: 0) + 1).also {
            notificationIds[tag] = it
            summaries.remove(it)
        }
        val summary = summaries.getOrPut(id) { NotificationSummary(userName, bitmap, ArrayList()) }
        summary.newMessages.add(ChatNotificationMessage(text, System.currentTimeMillis()))
        activeNotifications[id] = summary
        return id
    }
}
