/*
 * Gson fills this from a JSON reply, mapping the snake_case key "subscription_campaign" to the
 * camelCase property, alongside the success flag and httpCode.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.valvodor.loyalfanscreator.usersettingslib.response.SubscriptionCampaign
import com.google.gson.annotations.SerializedName

data class CreateSubscriptionCampaignResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("subscription_campaign") val subscriptionCampaign: SubscriptionCampaign
)
