/*
 * Pairs a target string with a Boolean value, serialized by Gson as target and value.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

data class UpdateEmailNotificationSettingsBody(
    @SerializedName("target")
    val target: String,
    @SerializedName("value")
    val value: Boolean
)
