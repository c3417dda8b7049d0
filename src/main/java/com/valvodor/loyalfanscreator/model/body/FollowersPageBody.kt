/*
 * Gson body for follower listing with a page_token, optional search and query filters, and a
 * limit.
 */
package com.valvodor.loyalfanscreator.model.body

import com.google.gson.annotations.SerializedName

/**
 * limit defaults to 40, as in FollowersNoPageTokenPageBody.
 */
data class FollowersPageBody(
    @SerializedName("page_token")
    val nextPageToken: String = "",
    @SerializedName("search_term")
    val searchFilter: String? = null,
    @SerializedName("query")
    val queryFilter: String? = null,
    @SerializedName("limit")
    val limit: Int = 40,
)
