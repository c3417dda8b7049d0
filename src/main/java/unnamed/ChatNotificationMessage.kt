package unnamed

/**
 * One message of a sender's message notification: its text and when it arrived.
 */
data class ChatNotificationMessage(val text: String, val receivedAt: Long)
