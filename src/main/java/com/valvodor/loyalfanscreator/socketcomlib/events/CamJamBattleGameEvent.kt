/*
 * Gson-mapped battle game payload pairing a topic and game_uid with a list of CamJamUserResponse
 * entries.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class CamJamBattleGameEvent(
    @SerializedName("topic")
    val topic: String,
    @SerializedName("game_uid")
    val gameId: String,
    @SerializedName("users")
    val users: List<CamJamUserResponse>
)
