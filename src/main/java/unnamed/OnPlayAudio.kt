/*
 * Audio details action carrying the URL and duration of audio to play.
 */
package unnamed

data class OnPlayAudio(
    val audioUrl: String,
    val duration: Int
) : AudioDetailsAction
