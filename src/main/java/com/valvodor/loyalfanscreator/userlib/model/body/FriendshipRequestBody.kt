/*
 * Query body for one sorted, optionally filtered page of a friendship list.
 */
package com.valvodor.loyalfanscreator.userlib.model.body

import com.google.gson.annotations.SerializedName

/**
 * Search may be null; page size defaults to 50 and user_type to model, so callers set only sort,
 * dir, type and page.
 */
data class FriendshipRequestBody(

    @SerializedName("sort")
    val sort: String,

    @SerializedName("dir")
    val direction: String,

    @SerializedName("search")
    val search: String?,

    @SerializedName("type")
    val type: String,

    @SerializedName("page")
    val pageIndex: Int,

    @SerializedName("limit")
    val pageLimit: Int = 50,

    @SerializedName("user_type")
    val userType: String = "model"
)
