/*
 * Gson-mapped reply to creating a subscription offer, carrying the resulting discount.
 */
package com.valvodor.loyalfanscreator.userlib.response.v2

import com.valvodor.loyalfanscreator.userlib.model.v2.SubscriptionDiscount
import com.google.gson.annotations.SerializedName

/**
 * Keys recu and http fill recurrent and responseCode, unlike the httpCode key used elsewhere.
 */
data class CreateSubscriptionOfferResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("recu")
    val recurrent: Boolean,
    @SerializedName("http")
    val responseCode: Int,
    @SerializedName("subscription_discount")
    val discount: SubscriptionDiscount
)
