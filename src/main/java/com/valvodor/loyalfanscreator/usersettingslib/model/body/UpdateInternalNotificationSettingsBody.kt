/*
 * Holds a target string and a Boolean value under the Gson keys target and value.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

data class UpdateInternalNotificationSettingsBody(
    @SerializedName("target")
    val target: String,
    @SerializedName("value")
    val value: Boolean
)
