package unnamed

/**
 * The message notification settings screen (NotificationSettingsFragment): the private-message and
 * chat-request switches, each with its second option, and whether push is possible on this device
 * (Google Play services installed).
 */
data class NotificationSettingsState(
    var isLoading: Boolean,
    var privateMessagesAvailable: Boolean,
    var privateMessagesEnabled: Boolean,
    var nonFollowerMessagesEnabled: Boolean,
    var chatRequestsEnabled: Boolean,
    var followerChatRequestsEnabled: Boolean
)
