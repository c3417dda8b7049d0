/*
 * Gson-mapped payload answering a cam jam invite or leaving a game; only gameId is required, the
 * rest default to null.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class CamJamResponseSendEvent(
  @SerializedName("accepted")
  val accepted: Boolean? = null,
  @SerializedName("invite_token")
  val inviteToken: String? = null,
  @SerializedName("leave")
  val leave: Boolean? = null,
  @SerializedName("game_uid")
  val gameId: String
)
