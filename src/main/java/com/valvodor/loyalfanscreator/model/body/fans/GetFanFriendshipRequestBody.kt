/*
 * Request body for listing friendship requests, with a required type and, unlike the other bodies
 * shown, no page number.
 */
package com.valvodor.loyalfanscreator.model.body.fans

import com.google.gson.annotations.SerializedName

data class GetFanFriendshipRequestBody(
    @SerializedName("sort")
    val sort: String,
    @SerializedName("dir")
    val direction: String,
    @SerializedName("search")
    val search: String?,
    @SerializedName("type")
    val type: String
)
