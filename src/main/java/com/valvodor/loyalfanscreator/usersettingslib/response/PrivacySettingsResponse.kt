/*
 * Gson model wrapping a success flag and the PrivacySettings object found under JSON key data.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.valvodor.loyalfanscreator.usersettingslib.model.PrivacySettings
import com.google.gson.annotations.SerializedName

data class PrivacySettingsResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data")
    val data: PrivacySettings
)
