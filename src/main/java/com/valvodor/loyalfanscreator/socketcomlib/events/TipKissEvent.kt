/*
 * Gson maps this socket event from "uid" and an optional "battle_uid", which are exposed as
 * memberId and gameId.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class TipKissEvent(
  @SerializedName("uid") val memberId: String,
  @SerializedName("battle_uid") val gameId: String? = null
)
