/*
 * Gson body for saving one notification setting: the push token with its sound and active flags.
 */
package com.valvodor.loyalfanscreator.notificationsettingslib.model

import com.google.gson.annotations.SerializedName

data class SaveMessageNotificationSettingsBody(
    @SerializedName("push_token")
    val token: String,
    @SerializedName("sound")
    val soundEnabled: Boolean,
    @SerializedName("active")
    val active: Boolean
)
