/*
 * Gson-mapped user entry: profile, win streak, tips, optional room.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

/**
 * Defaults serve Kotlin callers only; Gson bypasses the constructor, so absent keys give zero or
 * null.
 */
data class CamJamUserResponse(
  @SerializedName("name")
  val name: String,

  @SerializedName("profilePicture")
  val imageUrl: String,

  @SerializedName("slug")
  val userSlug: String,

  @SerializedName("uid")
  val userId: String,

  @SerializedName("win_streak")
  val wins: Int = 0,

  @SerializedName("tips")
  val tips: Double = 0.0,

  @SerializedName("room")
  val roomName: String? = null
)
