/*
 * Gson target for the privacy settings update reply, holding only a success flag.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

data class UpdateUserPrivacySettingsResponse (
    @SerializedName("success")
    val success: Boolean
)
