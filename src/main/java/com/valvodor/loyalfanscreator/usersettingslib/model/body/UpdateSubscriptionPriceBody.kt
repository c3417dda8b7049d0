/*
 * Gson request body that sets a new subscription price.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

/**
 * updateCurrentSubscriptions is sent as "update_current_subscriptions" next to the price.
 */
data class UpdateSubscriptionPriceBody(
    @SerializedName("subscription_price")
    val subscriptionPrice: Double,
    @SerializedName("update_current_subscriptions")
    val updateCurrentSubscriptions: Boolean
)
