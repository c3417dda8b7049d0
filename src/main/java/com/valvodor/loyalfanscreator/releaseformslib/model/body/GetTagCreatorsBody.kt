/*
 * Paged search request body whose defaults are page 1 and limit 20, so GetTagCreatorsBody() alone
 * builds a first-page request.
 */
package com.valvodor.loyalfanscreator.releaseformslib.model.body

import com.google.gson.annotations.SerializedName

data class GetTagCreatorsBody(
    @SerializedName("limit")
    val limit: Int = 20,
    @SerializedName("page")
    val page: Int = 1,
    @SerializedName("search_term")
    val searchTerm: String = ""
)
