/*
 * Gson-mapped payload holding only the game_uid JSON key as gameId.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class CamJamBattleStartEvent(
    @SerializedName("game_uid")
    val gameId: String
)
