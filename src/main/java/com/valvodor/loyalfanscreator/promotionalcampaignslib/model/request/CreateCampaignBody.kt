package com.valvodor.loyalfanscreator.promotionalcampaignslib.model.request

import com.google.gson.annotations.SerializedName

/**
 * Request body for creating a campaign.
 *
 * @property allowOldSubscribers Whether existing subscribers may take part.
 * @property message             Custom offer message.
 * @property duration            Campaign duration.
 * @property privateCampaign     Whether the campaign is private.
 * @property expiration          Offer expiration.
 * @property discountPercent     Discount in percent.
 * @property numberOffers        Number of discount offers available.
 */
data class CreateCampaignBody(
    @SerializedName("allow_old_subscribers") val allowOldSubscribers: Boolean? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("duration") val duration: Int,
    @SerializedName("private_campaign") val privateCampaign: Boolean,
    @SerializedName("expiration") val expiration: Int,
    @SerializedName("discount_percent") val discountPercent: Int,
    @SerializedName("number_of_offers") val numberOffers: Int,
)
