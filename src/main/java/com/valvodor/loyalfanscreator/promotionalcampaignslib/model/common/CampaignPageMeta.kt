package com.valvodor.loyalfanscreator.promotionalcampaignslib.model.common

import com.google.gson.annotations.SerializedName

/**
 * Pagination metadata of a campaign list.
 *
 * @property total       Total number of items.
 * @property perPage     Items per page.
 * @property currentPage The current page.
 * @property lastPage    The last page.
 * @property from        Index of the first item on the current page.
 * @property to          Index of the last item on the current page.
 */
data class CampaignPageMeta(
    @SerializedName("total") val total: Int,
    @SerializedName("per_page") val perPage: Int,
    @SerializedName("current_page") val currentPage: Int,
    @SerializedName("last_page") val lastPage: Int,
    @SerializedName("from") val from: Int,
    @SerializedName("to") val to: Int,
)
