/*
 * Groups an audio URL, its duration kept as text, and the player that manages it.
 */
package unnamed

data class AudioMediaInfo(
    val audioUrl: String,
    val audioDuration: String,
    val mediaPlayer: AudioPlayerManager
)
