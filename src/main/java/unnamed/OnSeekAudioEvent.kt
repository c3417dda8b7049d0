/*
 * Event carrying a source string and a seek progress percentage.
 */
package unnamed

data class OnSeekAudioEvent(val source: String, val progressPercentage: Int) : AppEvent
