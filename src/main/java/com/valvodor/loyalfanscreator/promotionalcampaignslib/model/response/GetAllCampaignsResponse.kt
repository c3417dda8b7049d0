/*
 * Carries one page of campaigns from a list request, with page_meta describing that page.
 */
package com.valvodor.loyalfanscreator.promotionalcampaignslib.model.response

import com.valvodor.loyalfanscreator.promotionalcampaignslib.model.common.CampaignPageMeta
import com.valvodor.loyalfanscreator.usersettingslib.response.SubscriptionCampaign
import com.google.gson.annotations.SerializedName

/**
 * subscriptionCampaigns is nullable, so callers must handle a null list apart from an empty one.
 */
data class GetAllCampaignsResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode:Int,
    @SerializedName("page_meta")
    val pageMeta: CampaignPageMeta,
    @SerializedName("subscription_campaigns")
    val subscriptionCampaigns: List<SubscriptionCampaign>?,
)
