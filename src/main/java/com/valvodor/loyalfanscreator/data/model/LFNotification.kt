/*
 * Describes one notification parsed from JSON by Gson: when it was created, its type and group,
 * the sending user, its read state, and the object, parent and top parent it concerns.
 */
package com.valvodor.loyalfanscreator.data.model

import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName

data class LFNotification(
    @SerializedName("notification_id")
    val notificationId: String? = null,
    @SerializedName("created_at")
    val createdAt: LocalDateTimeModel,
    @SerializedName("type")
    val type: String,
    @SerializedName("group")
    val group: String? = null,
    @SerializedName("from_user")
    val fromUser: User?,
    @SerializedName("read")
    val isRead: Boolean,
    @SerializedName("object")
    val notificationObject: LFNotificationObject?,
    @SerializedName("top_parent")
    val notificationTopParent: LFNotificationParent?,
    @SerializedName("parent")
    val notificationParent: LFNotificationParent?,
)
