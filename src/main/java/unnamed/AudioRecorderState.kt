package unnamed

/**
 * A voice recorder of the create-post screen (the post's audio, or its audio preview): whether it
 * is offered, where recording stands, the file it recorded and whether that file is playing.
 */
data class AudioRecorderState(
    @JvmField val enabled: Boolean = false,
    @JvmField val recordingState: RecordingState2 = RecordingState2.IDLE,
    val recordedFilePath: String? = null,
    val isPlaying: Boolean = false,
    // Length of the recorded or picked audio in seconds, the recording clock as shown ("00:00"),
    // and the playback position in milliseconds.
    val duration: Int = 0,
    val recordingTime: String = "00:00",
    val trackedPosition: Int = 0
)
