/*
 * Gson request body naming the single notification id to mark as read.
 */
package com.valvodor.loyalfanscreator.model.body.notification

import com.google.gson.annotations.SerializedName

data class MarkNotificationAsReadBody(
    @SerializedName("notification_id")
    val id: String
)
