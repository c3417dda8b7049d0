/*
 * Decoded reply for the current user: the success flag, the HTTP code, and a UserSettings object
 * read from the JSON key response.
 */
package com.valvodor.loyalfanscreator.userlib.response

import com.valvodor.loyalfanscreator.userlib.model.UserSettings
import com.google.gson.annotations.SerializedName

data class UserMeResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("response") val settings: UserSettings
)
