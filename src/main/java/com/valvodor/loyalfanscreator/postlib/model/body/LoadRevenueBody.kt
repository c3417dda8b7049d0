/*
 * Holds the JSON paging body for revenue, by default 10 items on page 1.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import com.google.gson.annotations.SerializedName

data class LoadRevenueBody(
    @SerializedName("limit") val limit: Int = 10,
    @SerializedName("page") val page: Int = 1,
)
