/*
 * Maps one scheduled mass message from JSON: its id, payload object and due time, plus the users
 * excluded from it, read from excluded_users but named users here.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName

data class ScheduledMassMessageResponse(
    @SerializedName("uid") val messageId: String,
    @SerializedName("object") val messageObject: ScheduledMassMessageObjectResponse,
    @SerializedName("scheduled_at") val scheduledAt: LocalDateTimeModel,
    @SerializedName("excluded_users") val users: List<User>
)
