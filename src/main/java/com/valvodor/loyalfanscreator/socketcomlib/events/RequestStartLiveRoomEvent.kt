/*
 * Maps the JSON key token to userToken through Gson.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class RequestStartLiveRoomEvent(
    @SerializedName("token")
    val userToken: String
)
