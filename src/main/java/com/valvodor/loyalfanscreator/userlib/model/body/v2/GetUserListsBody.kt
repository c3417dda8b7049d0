/*
 * Gson paging data for user lists: limit, page, and a reset_cache flag that stays null unless the
 * caller passes it.
 */
package com.valvodor.loyalfanscreator.userlib.model.body.v2

import com.google.gson.annotations.SerializedName

data class GetUserListsBody(
    @SerializedName("limit") val limit: Int,
    @SerializedName("page") val page: Int,
    @SerializedName("reset_cache") val resetCache: Boolean? = null,
)
