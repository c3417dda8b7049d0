/*
 * Gson reads from_user_id and to_user_id into ids that are nullable and null by default.
 */
package com.valvodor.loyalfanscreator.manager.socket.event

import com.google.gson.annotations.SerializedName

data class MessageSeenEvent(
  @SerializedName("to_user_id")
  val toUser: String? = null,
  @SerializedName("from_user_id")
  val fromUser: String? = null
)
