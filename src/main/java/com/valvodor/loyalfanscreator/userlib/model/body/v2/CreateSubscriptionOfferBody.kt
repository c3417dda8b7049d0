/*
 * Gson data describing a subscription offer to one user: discount percent, message, expiration,
 * whether it recurs, and a duration.
 */
package com.valvodor.loyalfanscreator.userlib.model.body.v2

import com.google.gson.annotations.SerializedName

/**
 * Only duration may be null, and discount is written under the JSON key discount_percent.
 */
data class CreateSubscriptionOfferBody(
    @SerializedName("user_uid") val userUid: String,
    @SerializedName("discount_percent") val discount: Int,
    @SerializedName("message") val message: String,
    @SerializedName("expiration") val expiration: Int,
    @SerializedName("recurrent") val recurrent: Boolean,
    @SerializedName("duration") val duration: Int?,
)
