/*
 * Gson model pairing a success flag with a MessagesSettings object from key settings.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

data class MessagesSettingsResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("settings")
    val settings: MessagesSettings
)
