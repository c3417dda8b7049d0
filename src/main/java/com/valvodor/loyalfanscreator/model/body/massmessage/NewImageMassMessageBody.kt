/*
 * Holds the JSON request body for a mass message with images, with each property bound to its wire
 * key by Gson's SerializedName. Text, lock, price, recipients, audience, schedule and attached
 * images all travel in one object.
 */
package com.valvodor.loyalfanscreator.model.body.massmessage

import com.valvodor.loyalfanscreator.data.model.response.ScheduledEventImage
import com.valvodor.loyalfanscreator.model.body.MediaMessageBody
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * Only images has no default, so every caller must pass an image list. The three audience fields
 * are var, so they may be reassigned after construction.
 */
data class NewImageMassMessageBody(
    @SerializedName("message") val textMessage: String? = "",
    @SerializedName("lcm") val isLocked: Boolean? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("type") val massMessageType: String? = null,
    @SerializedName("to_uids") var toUsersIds: List<String>? = null,
    @SerializedName("exclude_uids") var excludeUsersIds: List<String>? = null,
    @SerializedName("post_audience") var postAudience: MassMessagePostAudience? = null,
    @SerializedName("media_type") val mediaType: String = "image",
    @SerializedName("images") val images: List<MediaMessageBody>,
    @SerializedName("scheduled_at") val scheduledAt: LocalDateTime? = null,
    @SerializedName("timezone") val timezone: String? = null,
    @SerializedName("scheduled_event_uid") val scheduledEventId: String? = null,
    @SerializedName("old_images") val oldImages: List<ScheduledEventImage>? = null,
)
