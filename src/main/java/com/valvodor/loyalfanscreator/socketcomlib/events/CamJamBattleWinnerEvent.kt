/*
 * Gson-mapped payload for a game_uid with a nullable draw flag, read as isDraw, and a nullable
 * CamJamWinner.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class CamJamBattleWinnerEvent(
    @SerializedName("game_uid")
    val gameId: String,
    @SerializedName("draw")
    val isDraw: Boolean? = false,
    @SerializedName("winner")
    val winner: CamJamWinner? = null
)
