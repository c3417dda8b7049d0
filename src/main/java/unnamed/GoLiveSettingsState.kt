package unnamed

/**
 * The go-live settings dialog's state: the two local switches (from preferences), the private cam
 * price (negative while not priced) and the room's mute flags and chat topic.
 */
data class GoLiveSettingsState(
    val isMirror: Boolean,
    val autoAcceptPrivate: Boolean,
    val privatePrice: Double,
    val muteNonPayers: Boolean,
    val muteNonTippers: Boolean,
    val muteByAudience: Boolean,
    val currentTopic: String?
)
