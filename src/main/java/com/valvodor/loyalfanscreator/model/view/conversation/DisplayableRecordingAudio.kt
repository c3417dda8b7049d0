/*
 * Parcelable view state for audio recording: two flags plus an elapsed-time label, which defaults
 * to "00:00".
 */
package com.valvodor.loyalfanscreator.model.view.conversation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisplayableRecordingAudio(
    val isRecording: Boolean = false,
    val recordingTimestamp: String = "00:00",
    val isAudioPreviewRecording: Boolean = false
) : Parcelable
