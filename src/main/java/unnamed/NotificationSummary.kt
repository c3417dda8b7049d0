/*
 * Groups a chat notification's sender name, optional avatar bitmap and new messages.
 */
package unnamed

import android.graphics.Bitmap

data class NotificationSummary(
    val displayUserName: String,
    val userBitmap: Bitmap?,
    val newMessages: ArrayList<ChatNotificationMessage>
) {
    /**
     * Labels the output MessageRunningNotification rather than the class name.
     */
    override fun toString(): String =
        "MessageRunningNotification(displayUserName=$displayUserName, userBitmap=$userBitmap, newMessages=$newMessages)"
}
