package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Gson parses this from JSON that carries only a "success" boolean.
 */
data class StopSubscriptionCampaignResponse(
    @SerializedName("success") val success: Boolean,
)
