/*
 * An AppEvent that carries a poll option's position and its new text.
 */
package unnamed

data class OnUpdatePollOptionTextEvent(
    val position: Int,
    val text: String
) : AppEvent
