/*
 * Gson-mapped request body for one followers page, sent with a page token, optional search and
 * query filters, and a limit of 40 by default.
 */
package com.valvodor.loyalfanscreator.commonlib.model.body

import com.google.gson.annotations.SerializedName

data class FollowersPageBody(
    @SerializedName("page_token") val nextPageToken: String = "",
    @SerializedName("search_term") val searchFilter: String? = null,
    @SerializedName("query") val queryFilter: String? = null,
    @SerializedName("limit") val limit: Int = 40
)
