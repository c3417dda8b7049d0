/*
 * Pairs a room id and a room token, each bound by Gson to its JSON key.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class RoomLeaveEvent(
    @SerializedName("roomId")
    val roomId: String,
    @SerializedName("roomToken")
    val roomToken: String
)
