/*
 * Gson paging body whose defaults ask for page 1 with a limit of 10.
 */
package com.valvodor.loyalfanscreator.model.body.timeline

import com.google.gson.annotations.SerializedName

data class LoadRevenueBody(
    @SerializedName("limit")
    val limit: Int = 10,
    @SerializedName("page")
    val page: Int = 1
)
