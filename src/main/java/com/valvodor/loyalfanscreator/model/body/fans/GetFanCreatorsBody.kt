/*
 * Request body for listing a fan's creators: sort, direction, an optional search term and a page
 * number.
 */
package com.valvodor.loyalfanscreator.model.body.fans

import com.google.gson.annotations.SerializedName

data class GetFanCreatorsBody(
    @SerializedName("sort")
    val sort: String,
    @SerializedName("dir")
    val direction: String,
    @SerializedName("search")
    val search: String?,
    @SerializedName("page")
    val page: Int
)
