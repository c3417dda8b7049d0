/*
 * Immutable data class of seven values: mirror and auto-accept flags, a private price, three mute
 * flags and a nullable topic.
 */
package unnamed

data class GoLiveSettingsViewState(
    val isMirror: Boolean,
    val autoAcceptPrivate: Boolean,
    val privatePrice: Double,
    val muteNonPayers: Boolean,
    val muteNonTippers: Boolean,
    val muteByAudience: Boolean,
    val currentTopic: String?,
)
