/*
 * Carries the offer fields Gson writes as JSON: the discount property goes out as
 * discount_percent, expiration, duration and discount as numbers, and recurrent as a boolean.
 */
package com.valvodor.loyalfanscreator.model.body.fans

import com.google.gson.annotations.SerializedName

data class SendSubscriptionOfferBody(
    @SerializedName("user_uid") val userUid: String,
    @SerializedName("discount_percent") val discount: Int,
    @SerializedName("message") val message: String,
    @SerializedName("expiration") val expiration: Int,
    @SerializedName("recurrent") val recurrent: Boolean,
    @SerializedName("duration") val duration: Int
)
