/*
 * Carries a push token with sound and active flags; all three are required and none may be null.
 */
package com.valvodor.loyalfanscreator.model.body

import com.google.gson.annotations.SerializedName

data class SaveMessageNotificationSettingsBody(
    @SerializedName("push_token")
    val token: String,
    @SerializedName("sound")
    val soundEnabled: Boolean,
    @SerializedName("active")
    val active: Boolean
)
