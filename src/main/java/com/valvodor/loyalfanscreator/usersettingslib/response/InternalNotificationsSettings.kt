/*
 * Lists six on/off switches, one for each kind of notification, each read by Gson from a JSON key
 * of the same name.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

/**
 * Every flag is a primitive Boolean, so none can hold null.
 */
data class InternalNotificationsSettings(
    @SerializedName("comments")
    val comments: Boolean,
    @SerializedName("reactions")
    val reactions: Boolean,
    @SerializedName("replies")
    val replies: Boolean,
    @SerializedName("sales")
    val sales: Boolean,
    @SerializedName("subscribers")
    val subscribers: Boolean,
    @SerializedName("tips")
    val tips: Boolean
)
