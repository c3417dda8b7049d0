package unnamed

/**
 * A voice recorder of the create-post screen (the post's audio, or its audio preview): whether it
 * is offered, where recording stands, the file it recorded and whether that file is playing.
 */
data class AudioRecorderState(
    @JvmField val enabled: Boolean = false,
    @JvmField val recordingState: RecordingState2 = RecordingState2.IDLE,
    val recordedFilePath: String? = null,
    val isPlaying: Boolean = false
)
