/*
 * Gson model of the server's settings reply: a success flag, an HTTP code, and the settings nested
 * under the JSON key "config".
 */
package com.valvodor.loyalfanscreator.notificationsettingslib.model

import com.google.gson.annotations.SerializedName

data class MessageNotificationSettingsResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("config")
    val notificationMessageConfigs: MessageNotificationSettings
)
