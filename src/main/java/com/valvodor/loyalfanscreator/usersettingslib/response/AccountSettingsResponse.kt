/*
 * Gson response envelope with a success flag and httpCode, plus the AccountSettings payload read
 * from the JSON key response into settings.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.valvodor.loyalfanscreator.usersettingslib.model.AccountSettings
import com.google.gson.annotations.SerializedName

data class AccountSettingsResponse(
  @SerializedName("success") val success: Boolean,
  @SerializedName("httpCode") val httpCode: Int,
  @SerializedName("response") val settings: AccountSettings
)
