/*
 * Gson request body whose seven properties map through SerializedName to snake_case JSON keys.
 * Gson uses those names, so renaming a Kotlin property leaves the wire format unchanged.
 */
package com.valvodor.loyalfanscreator.model.body.timeline

import com.google.gson.annotations.SerializedName

data class CreateSubscriptionCampaignBody(
    @SerializedName("allow_old_subscribers")
    val allowOldSubscribers: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("private_campaign")
    val privateCampaign: Boolean,
    @SerializedName("expiration")
    val expiration: Int,
    @SerializedName("discount_percent")
    val discountPercent: Int,
    @SerializedName("number_of_offers")
    val numberOffers: Int
)
