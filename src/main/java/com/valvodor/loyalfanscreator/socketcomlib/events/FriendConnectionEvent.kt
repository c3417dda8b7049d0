/*
 * Friend presence by uid; via Gson, missing connected means false.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class FriendConnectionEvent(
  @SerializedName("uid")
  val userId: String,
  var connected: Boolean = true
)
