package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

// Defines the body for the request to get a discounts summary.
data class GetDiscountsSummaryBody(
    @SerializedName("search")
    val search: String? = null,
    @SerializedName("page")
    val page: Int
)
