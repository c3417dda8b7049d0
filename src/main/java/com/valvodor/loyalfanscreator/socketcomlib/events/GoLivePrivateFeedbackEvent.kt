/*
 * Gson-mapped reply to a mode change, carrying a success flag, the mode and a room name.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class GoLivePrivateFeedbackEvent(
        @SerializedName("success")
        val success: Boolean,
        @SerializedName("mode")
        val mode: String,
        @SerializedName("roomName")
        val roomName: String,
) {

}
