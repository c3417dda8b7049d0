/*
 * Holds an audio source string together with an integer duration.
 */
package unnamed

data class AudioPreviewModel(val source: String, val duration: Int)
