/*
 * Carries just the subscription flag and current price, as plain non-null data without Parcelable.
 */
package com.valvodor.loyalfanscreator.userlib.model

import com.google.gson.annotations.SerializedName

data class SubscriptionStatusModel(
    @SerializedName("is_subscribed_to")
    val isSubscribedTo: Boolean,
    @SerializedName("current_price")
    val currentPrice: Double
)
