/*
 * Gson-mapped wrapper for the users array under the list key.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class CamJamUsersListEvent(
  @SerializedName("list")
  val usersList: List<CamJamUserResponse>
)
