/*
 * Gson-mapped battle payload with an optional action and a required duration; the JSON key
 * startPreBattleCounter becomes startBattleCounter.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class CamJamBattleEvent(
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("startPreBattleCounter")
    val startBattleCounter: Boolean? = null
)
