package unnamed

import android.net.Uri

/**
 * State of the record-audio dialog: the elapsed time shown, whether the recorder runs, and the
 * recorded file once recording stops. A data class, so a change made in place is seen (and shown).
 */
data class RecordAudioViewState(
    var timerText: String = "",
    var statusText: String = "",
    var isRecording: Boolean = false,
    var recordedUri: Uri? = null,
    var isSaved: Boolean = false,
    var shouldDismiss: Boolean = false,
)
