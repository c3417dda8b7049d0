/*
 * Holds one member's mute state in a live room, mapped from JSON keys by Gson annotations.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class LiveMuteMemberEvent(
    @SerializedName("member_uid") val memberId: String,
    @SerializedName("token") val roomToken: String?,
    @SerializedName("muted") val memberMuted: Boolean? = false,
)
