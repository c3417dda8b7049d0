/*
 * Holds one privacy string that Gson maps to the key privacy.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class RoomPrivacyEvent(
    @SerializedName("privacy")
    val privacy: String
)
