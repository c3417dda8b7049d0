/*
 * Gson model of a subscription-status reply: success flag, numeric httpCode and whether
 * subscriptions are accepted.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model

import com.google.gson.annotations.SerializedName

data class SubscriptionStatusResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("accept_subscriptions") val acceptSubscriptions: Boolean,
)
