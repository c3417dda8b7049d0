/*
 * Preload request naming an audio URL, printed as PreloadAudio(url=…).
 */
package unnamed

data class PreloadAudioRequest(
    val url: String,
) : PreloadRequest {
    override fun toString(): String = "PreloadAudio(url=$url)"
}
