package unnamed

import com.valvodor.loyalfanscreator.usersettingslib.response.MessagesSettings

/**
 * State of the messages settings: the switches, and the settings the server last sent.
 */
data class MessagesSettingsState(
    var allowMessages: Boolean = false,
    var showReadReceipts: Boolean = false,
    var allowMassMessages: Boolean = false,
    var showTypingIndicator: Boolean = false,
    var allowPaidMessages: Boolean = false,
    var hideOnlineStatus: Boolean = false,
    var settings: MessagesSettings? = null
)
