/*
 * Gson-mapped reply holding a page of UserLists entries from user_lists, paired with Pagination
 * metadata from page_meta, plus status fields.
 */
package com.valvodor.loyalfanscreator.userlib.response.v2

import com.valvodor.loyalfanscreator.userlib.model.Pagination
import com.valvodor.loyalfanscreator.userlib.model.v2.UserLists
import com.google.gson.annotations.SerializedName

data class GetUserListsResponse(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("httpCode")
    val httpCode: Int,

    @SerializedName("page_meta")
    val pagination: Pagination,

    @SerializedName("user_lists")
    val userLists: List<UserLists>
)
