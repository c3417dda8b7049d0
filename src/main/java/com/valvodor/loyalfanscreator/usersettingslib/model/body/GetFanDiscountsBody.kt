/*
 * Gson-mapped search, sort, order and page values with no defaults, so each must be passed, and
 * only page is non-null.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

data class GetFanDiscountsBody(
    @SerializedName("search") val search: String?,
    @SerializedName("sort") val sort: String?,
    @SerializedName("order") val order: String?,
    @SerializedName("page") val page: Int
)
