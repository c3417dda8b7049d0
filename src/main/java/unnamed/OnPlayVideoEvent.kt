/*
 * An AppEvent carrying a single source string for video play.
 */
package unnamed

data class OnPlayVideoEvent(
	val source: String
): AppEvent
