/*
 * Gson-mapped pair of an id and a status string, both required.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class CamJamStatusEvent(
  @SerializedName("uid")
  val id: String,
  @SerializedName("status")
  val status: String
)
