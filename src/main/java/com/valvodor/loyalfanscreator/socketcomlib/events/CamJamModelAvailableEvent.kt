/*
 * Carries a payload pairing an availability flag with the User found under the JSON key creator.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName

data class CamJamModelAvailableEvent(
    @SerializedName("available")
    val isAvailable: Boolean,
    @SerializedName("creator")
    val model: User
)
