/*
 * Gson model of message notification settings, where the JSON key "sound" fills soundEnable beside
 * active.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class MessageNotificationSettings(
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("sound")
    val soundEnable: Boolean
)
