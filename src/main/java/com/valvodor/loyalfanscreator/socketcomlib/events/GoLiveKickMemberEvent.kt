/*
 * Carries a room token and member id, mapped by Gson from "roomToken" and "uid".
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class GoLiveKickMemberEvent(
    @SerializedName(value = "roomToken")
    val roomToken: String,
    @SerializedName(value = "uid")
    val memberId: String
)
