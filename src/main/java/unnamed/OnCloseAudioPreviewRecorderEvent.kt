/*
 * Carries the audio picked when the audio preview recorder closes.
 */
package unnamed

data class OnCloseAudioPreviewRecorderEvent(val selectedAudio: MediaEntry) : PostEditorEffect
