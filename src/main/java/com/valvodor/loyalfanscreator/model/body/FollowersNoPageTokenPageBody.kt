/*
 * Gson body for follower listing that carries optional filters and a limit but no page_token.
 */
package com.valvodor.loyalfanscreator.model.body

import com.google.gson.annotations.SerializedName

/**
 * limit defaults to 40 when not passed.
 */
data class FollowersNoPageTokenPageBody(
    @SerializedName("search_term")
    val searchFilter: String? = null,
    @SerializedName("query")
    val queryFilter: String? = null,
    @SerializedName("limit")
    val limit: Int = 40,
)
