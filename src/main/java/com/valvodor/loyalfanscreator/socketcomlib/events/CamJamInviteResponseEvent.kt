/*
 * Holds an invite response payload read by Gson, each JSON key bound to its property by
 * SerializedName; every field but user is nullable, so absent keys read as null.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class CamJamInviteResponseEvent(
    @SerializedName("user")
    val user: CamJamUserResponse,
    @SerializedName("canceled")
    val canceled: Boolean?,
    @SerializedName("game_uid")
    val gameId: String?,
    @SerializedName("hasTiped")
    val hasTiped: Boolean?,
    @SerializedName("invite_token")
    val inviteToken: String?,
    @SerializedName("model_uid")
    val modelId: String?,
    @SerializedName("topic")
    val topic: String?
)
