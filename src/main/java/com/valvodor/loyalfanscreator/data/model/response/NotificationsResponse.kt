/*
 * Holds one page of notifications parsed by Gson, with separate counts for general and friendship
 * notifications.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.valvodor.loyalfanscreator.data.model.LFNotification
import com.google.gson.annotations.SerializedName

/**
 * nextPageToken is nullable, and it is null when the reply carries no page_token value for
 * requesting a later page.
 */
data class NotificationsResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("notifications_count") val notificationsCount: Int,
    @SerializedName("friendship_notification_count") val friendshipNotificationsCount: Int,
    @SerializedName("notifications") val notifications: List<LFNotification>,
    @SerializedName("page_token") val nextPageToken: String?,
)
