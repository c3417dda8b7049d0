/*
 * Holds three message on/off switches read from JSON by Gson: tips, showing gross tip amounts, and
 * popup notifications.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

data class MessagesSettings(
    @SerializedName("messages_tips") val tips: Boolean,
    @SerializedName("messages_tips_show_gross") val showGross : Boolean,
    @SerializedName("messages_popup_notification") val popupNotification: Boolean
)
