/*
 * Wraps the JSON key rooms as a list of strings.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class CamJamRequestUsersEvent(
    @SerializedName("rooms")
    val rooms: List<String>
)
