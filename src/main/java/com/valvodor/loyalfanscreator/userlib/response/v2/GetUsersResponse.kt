/*
 * Gson maps a paged user-list reply onto this: the request status, page metadata read from
 * "page_meta", the list record and its users.
 */
package com.valvodor.loyalfanscreator.userlib.response.v2

import com.valvodor.loyalfanscreator.userlib.model.Pagination
import com.valvodor.loyalfanscreator.userlib.model.v2.UserLists
import com.google.gson.annotations.SerializedName

/**
 * Internal, so only this module can build or read it.
 */
internal data class GetUsersResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("page_meta")
    val pagination: Pagination,
    @SerializedName("list")
    val list: UserLists,
    @SerializedName("users")
    val users: List<UserResponse>
)
