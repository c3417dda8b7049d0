/*
 * Gson target for the email notification settings update reply, carrying only its success flag.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

data class UpdateEmailNotificationSettingsResponse(
        @SerializedName("success")
        val success: Boolean
)
