/*
 * Holds one page of users who redeemed a campaign, with page_meta describing that page. Gson
 * parses it by the SerializedName keys.
 */
package com.valvodor.loyalfanscreator.promotionalcampaignslib.model.response

import com.valvodor.loyalfanscreator.promotionalcampaignslib.model.common.CampaignPageMeta
import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName

data class GetCampaignRedeemersResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("users") val users: List<User>,
    @SerializedName("page_meta") val pageMeta: CampaignPageMeta,
)
