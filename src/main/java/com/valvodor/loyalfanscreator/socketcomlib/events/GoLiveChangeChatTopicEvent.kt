/*
 * Gson-mapped chat topic change, a single required topic string.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class GoLiveChangeChatTopicEvent(
  @SerializedName("topic")
  val topic: String
)
