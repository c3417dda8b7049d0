/*
 * Gson-mapped topic for a game, read from the battle_uid JSON key.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class CamJamTopicEvent(
  @SerializedName("battle_uid")
  val gameId: String,
  @SerializedName("topic")
  val topic: String
)
