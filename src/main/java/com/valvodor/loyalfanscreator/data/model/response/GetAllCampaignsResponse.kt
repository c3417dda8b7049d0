/*
 * Gson maps a campaign page into this response: the success flag, httpCode, paging data from
 * page_meta, and campaigns from subscription_campaigns, which is nullable, so callers must handle
 * null.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.valvodor.loyalfanscreator.usersettingslib.response.SubscriptionCampaign
import com.google.gson.annotations.SerializedName

data class GetAllCampaignsResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("page_meta") val page: CampaignPageMeta,
    @SerializedName("subscription_campaigns") val subscriptionCampaigns: List<SubscriptionCampaign>?,
)
