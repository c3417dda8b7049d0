/*
 * Holds the JSON reply to creating a campaign. Gson fills it by the SerializedName keys, so
 * renaming a property leaves parsing unchanged.
 */
package com.valvodor.loyalfanscreator.promotionalcampaignslib.model.response

import com.valvodor.loyalfanscreator.usersettingslib.response.SubscriptionCampaign
import com.google.gson.annotations.SerializedName

data class CreateCampaignResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode:Int,
    @SerializedName("subscription_campaign")
    val subscriptionCampaign: SubscriptionCampaign,
)
