/*
 * Gson model of one notification setting: the JSON key "active" is its on switch, and "sound"
 * fills soundEnable.
 */
package com.valvodor.loyalfanscreator.notificationsettingslib.model

import com.google.gson.annotations.SerializedName

data class MessageNotificationSettings(
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("sound")
    val soundEnable: Boolean
)
