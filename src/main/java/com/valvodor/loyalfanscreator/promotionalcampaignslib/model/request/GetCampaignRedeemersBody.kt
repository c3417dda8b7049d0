package com.valvodor.loyalfanscreator.promotionalcampaignslib.model.request

import com.google.gson.annotations.SerializedName

/**
 * Request body for listing the redeemers of a campaign.
 *
 * @property slug  Target campaign slug.
 * @property limit Items per page.
 * @property page  Page index.
 */
data class GetCampaignRedeemersBody(
    @SerializedName("slug") val slug: String,
    @SerializedName("limit") val limit: Int = 12,
    @SerializedName("page") val page: Int = 1,
)
