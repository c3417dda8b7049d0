/*
 * Audio-details action that asks for the audio at url to be preloaded.
 */
package unnamed

data class PreloadAudioAction(val url: String) :
    AudioDetailsAction {
    override fun toString(): String = "OnPreloadAudio(url=$url)"
}
