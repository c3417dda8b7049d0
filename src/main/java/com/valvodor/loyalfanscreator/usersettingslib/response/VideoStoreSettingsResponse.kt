/*
 * Gson wrapper that pairs the reply's success flag with its video store settings object.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

data class VideoStoreSettingsResponse(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("video_store_settings")
    val settings: VideoStoreSettings
)
