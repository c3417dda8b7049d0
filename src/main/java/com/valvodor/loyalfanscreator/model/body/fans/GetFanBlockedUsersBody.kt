/*
 * Request body for listing blocked users.
 */
package com.valvodor.loyalfanscreator.model.body.fans

import com.google.gson.annotations.SerializedName

data class GetFanBlockedUsersBody(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("sort")
    val sort: String,
    @SerializedName("dir")
    val direction: String,
    @SerializedName("search")
    val search: String?,
    @SerializedName("page")
    val page: Int
)
