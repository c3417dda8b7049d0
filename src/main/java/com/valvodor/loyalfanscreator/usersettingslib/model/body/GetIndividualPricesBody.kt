package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

// Request body for getting individual price settings
data class GetIndividualPricesBody(
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("page")
    val page: Int,
    @SerializedName("search_term")
    val searchTerm: String? = null
)
