package com.valvodor.loyalfanscreator.socketcomlib.events

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Go live guests mute event
 */
@Keep
data class GoLiveGuestsMuteEvent(
    @SerializedName("status") val status: Boolean
)
