/*
 * Gson-mapped boolean value paired with a target string, and both fields are required.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

data class MessagesSettingsBody(
    @SerializedName("value")
    val value: Boolean,
    @SerializedName("target")
    val target: String
)
