/*
 * Describes a room's live state with four strings that Gson maps to JSON keys. Mode is a plain
 * String, so it also accepts values outside the constants below.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class RoomLiveEvent(
    @SerializedName("mode")
    val mode: String,
    @SerializedName("model")
    val model: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("uid")
    val uid: String
) {
    /**
     * These are the known values of mode.
     */
    companion object {
        const val MODE_PUBLIC = "public"
        const val MODE_BATTLE_CAM = "battlecams"
        const val MODE_OFFLINE = "offline"
    }
}
