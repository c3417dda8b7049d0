/*
 * Audio details action carrying a secondary audio's id, url and Int duration.
 */
package unnamed

data class OnSecondaryAudioPlay(
    val id: String,
    val url: String,
    val duration: Int
) : AudioDetailsAction
