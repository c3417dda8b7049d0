/*
 * Gson reads the event's count key into newCount as an Int.
 */
package com.valvodor.loyalfanscreator.manager.socket.event

import com.google.gson.annotations.SerializedName

data class NotificationsCounterChangeEvent(
  @SerializedName("count")
  val newCount: Int
)
