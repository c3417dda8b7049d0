/*
 * Request body for listing fan referrals; Gson writes each property under its annotated key, so
 * direction goes out as "dir".
 */
package com.valvodor.loyalfanscreator.model.body.fans

import com.google.gson.annotations.SerializedName

data class GetAllFanReferralsBody(
    @SerializedName("type")
    val type: String?,
    @SerializedName("sort")
    val sort: String,
    @SerializedName("dir")
    val direction: String,
    @SerializedName("search")
    val search: String?,
    @SerializedName("page")
    val page: Int
)
