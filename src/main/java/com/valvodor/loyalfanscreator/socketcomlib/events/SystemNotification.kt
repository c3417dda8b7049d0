/*
 * Gson maps a socket notification's "name" and "state" fields into this class, and the companion
 * keeps five name strings as constants.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class SystemNotification(
  @SerializedName("name") val name: String,
  @SerializedName("state") val state: Boolean
) {
  companion object {
    const val ODIN = "odin"
    const val HERMES = "hermes"
    const val ARES = "ares"
    const val HADES = "hades"
    const val INTERACT = "interact"
  }
}
