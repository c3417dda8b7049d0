/*
 * Gson-mapped reply to a messages-settings update, carrying a success flag and the resulting
 * settings.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

data class UpdateMessagesSettingsResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("settings") val settings: MessagesSettings
)
