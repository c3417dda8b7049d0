/*
 * Gson-mapped socket payload whose type field tells whether recording starts or stops.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class GoLiveRecordingEvent(
        @SerializedName("type")
        val type: String
) {
    companion object {
        private const val TYPE_START_RECORDING = "start"
        private const val TYPE_STOP_RECORDING = "stop"

        /**
         * True gives type "start" and false gives "stop". The constants are private, so callers
         * can only pass a Boolean and get one of these two values.
         */
        fun recordingEvent(isRecording: Boolean): GoLiveRecordingEvent {
            return if (isRecording) {
                GoLiveRecordingEvent(
                    type = TYPE_START_RECORDING
                )
            } else {
                GoLiveRecordingEvent(
                    type = TYPE_STOP_RECORDING
                )
            }
        }
    }
}
