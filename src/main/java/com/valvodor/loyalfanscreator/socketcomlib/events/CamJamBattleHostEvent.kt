/*
 * Gson-mapped payload whose only field, game_uid, is nullable.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class CamJamBattleHostEvent(
    @SerializedName("game_uid")
    val gameId: String? = null
)
