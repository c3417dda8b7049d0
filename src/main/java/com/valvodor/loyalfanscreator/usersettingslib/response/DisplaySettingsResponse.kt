/*
 * Wraps the success flag, HTTP code and DisplaySettings payload that Gson reads from a
 * display-settings JSON reply.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.valvodor.loyalfanscreator.usersettingslib.model.DisplaySettings
import com.google.gson.annotations.SerializedName

data class DisplaySettingsResponse (

    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("displaySettings")
    val displaySettings: DisplaySettings
)
