/*
 * Mute event for a user, mapped by Gson; type is a free string, and the companion names its two
 * known values.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class MuteEvent(
    @SerializedName("to_user_id")
    val toUser: String,
    @SerializedName("type")
    val type: String
) {
    companion object {
        const val TYPE_MUTE = "mute"
        const val TYPE_UN_MUTE = "unmute"
    }
}
