package unnamed

/**
 *
 * An [AppEvent] to notify that a description has been updated
 *
 * @param description the updated description
 *
 */
data class OnUpdateDescriptionEvent(val description: String) : AppEvent
