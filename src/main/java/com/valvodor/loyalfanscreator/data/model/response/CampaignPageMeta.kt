/*
 * Gson model of paging data for campaign lists, giving the total count, the current page and the
 * last page.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class CampaignPageMeta(
    @SerializedName("total")
    val total: Int,
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("last_page")
    val lastPage: Int
)
