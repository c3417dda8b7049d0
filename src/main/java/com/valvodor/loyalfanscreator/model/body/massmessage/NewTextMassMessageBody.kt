/*
 * Holds the JSON request body for a text-only mass message, using the same wire keys as the image
 * variant minus the media fields.
 */
package com.valvodor.loyalfanscreator.model.body.massmessage

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * Every argument has a default, so an instance can be built with none, while the recipient,
 * exclusion and audience fields stay mutable.
 */
data class NewTextMassMessageBody(
    @SerializedName("message") val textMessage: String? = "",
    @SerializedName("lcm") val isLocked: Boolean? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("type") val massMessageType: String? = null,
    @SerializedName("to_uids") var toUsersIds: List<String>? = null,
    @SerializedName("exclude_uids") var excludeUsersIds: List<String>? = null,
    @SerializedName("post_audience") var postAudience: MassMessagePostAudience? = null,
    @SerializedName("scheduled_at") val scheduledAt: LocalDateTime? = null,
    @SerializedName("timezone") val timezone: String? = null,
    @SerializedName("scheduled_event_uid") val scheduledEventId: String? = null,
)
