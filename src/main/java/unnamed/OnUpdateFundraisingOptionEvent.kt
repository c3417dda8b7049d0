/*
 * An AppEvent data value pairing an integer position with a text string.
 */
package unnamed

data class OnUpdateFundraisingOptionEvent(val position: Int, val text: String) : AppEvent
