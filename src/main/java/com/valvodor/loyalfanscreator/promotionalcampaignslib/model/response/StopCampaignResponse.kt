/*
 * Holds only the success flag Gson reads from a stop-campaign reply.
 */
package com.valvodor.loyalfanscreator.promotionalcampaignslib.model.response

import com.google.gson.annotations.SerializedName

data class StopCampaignResponse(
    @SerializedName("success")
    val success: Boolean,
)
