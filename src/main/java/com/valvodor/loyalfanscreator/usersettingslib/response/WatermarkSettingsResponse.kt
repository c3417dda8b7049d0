/*
 * Gson wrapper that pairs a success flag with the watermark settings read from the "data" key.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

data class WatermarkSettingsResponse(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("data")
    val data: WatermarkSettings
)
