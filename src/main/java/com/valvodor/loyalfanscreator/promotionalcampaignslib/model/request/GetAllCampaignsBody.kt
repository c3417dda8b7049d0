package com.valvodor.loyalfanscreator.promotionalcampaignslib.model.request

import com.google.gson.annotations.SerializedName

/**
 * Request body for listing campaigns.
 *
 * @property direction Sort direction.
 * @property page      Page index.
 * @property sort      Sort key.
 * @property limit     Items per page.
 */
data class GetAllCampaignsBody(
    @SerializedName("dir") val direction: String,
    @SerializedName("page") val page: Int,
    @SerializedName("sort") val sort: String,
    @SerializedName("limit") val limit: Int,
)
