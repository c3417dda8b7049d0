/*
 * Gson-mapped request body for a followers page with no page token; both filters are optional and
 * the limit defaults to 40.
 */
package com.valvodor.loyalfanscreator.commonlib.model.body

import com.google.gson.annotations.SerializedName

data class FollowersNoPageTokenPageBody(
    @SerializedName("search_term") val searchFilter: String? = null,
    @SerializedName("query") val queryFilter: String? = null,
    @SerializedName("limit") val limit: Int = 40
)
