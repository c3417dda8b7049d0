package com.valvodor.loyalfanscreator.promotionalcampaignslib.model.request

import com.google.gson.annotations.SerializedName

/**
 * Request body for stopping a campaign.
 *
 * @property slug The campaign slug to stop.
 */
data class StopCampaignBody(
    @SerializedName("slug") val slug: String,
)
