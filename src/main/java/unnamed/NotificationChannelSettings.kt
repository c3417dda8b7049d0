package unnamed

/**
 * One group of message notification switches as the settings screen saves it: [messagePreviews]
 * is the group's "active" switch (it notifies at all), [messagesNotifications] its second option,
 * sent as "sound" (private messages: also from non-followers; chat requests: only from followers).
 */
data class NotificationChannelSettings(
    @JvmField val messagePreviews: Boolean,
    @JvmField val messagesNotifications: Boolean
)
