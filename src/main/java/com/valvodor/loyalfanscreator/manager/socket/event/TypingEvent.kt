/*
 * Gson maps from_user_id and to_user_id into the fromUser and toUser strings.
 */
package com.valvodor.loyalfanscreator.manager.socket.event

import com.google.gson.annotations.SerializedName

data class TypingEvent(
  @SerializedName("to_user_id")
  val toUser: String,
  @SerializedName("from_user_id")
  val fromUser: String
)
