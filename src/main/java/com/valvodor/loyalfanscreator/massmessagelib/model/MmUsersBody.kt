/*
 * Gson-mapped query for one page of users: limit defaults to 20, and filterId, audience and
 * searchTerm start null but are mutable.
 */
package com.valvodor.loyalfanscreator.massmessagelib.model

import com.google.gson.annotations.SerializedName

data class MmUsersBody(
    @SerializedName("page")
    val page: Int,
    @SerializedName("id")
    var filterId: String? = null,
    @SerializedName("post_audience")
    var audience: MmAudience? = null,
    @SerializedName("search_term")
    var searchTerm: String? = null,
    @SerializedName("limit")
    val limit: Int = 20,
)
