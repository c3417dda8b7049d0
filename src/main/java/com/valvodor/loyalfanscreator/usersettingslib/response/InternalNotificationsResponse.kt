/*
 * Wraps the decoded notification settings object together with the reply's success flag, both read
 * by Gson.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

data class InternalNotificationsResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("settings")
    val settings: InternalNotificationsSettings
)
