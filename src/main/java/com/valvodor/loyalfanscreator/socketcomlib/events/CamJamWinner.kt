/*
 * Gson-mapped win streak for one user, keyed by uid.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class CamJamWinner(
  @SerializedName("uid")
  val userId: String,
  @SerializedName("win_streak")
  val wins: Int
)
