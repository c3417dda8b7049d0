/*
 * Gson-mapped payload tying a tip_value to a model_uid within the game identified by game_uid.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class CamJamBattleTipEvent(
    @SerializedName("game_uid")
    val gameId: String,
    @SerializedName("model_uid")
    val modelId: String,
    @SerializedName("tip_value")
    val tipValue: Double
)
