/*
 * Gson request body naming a poll option and a post by identifier, plus paging fields.
 */
package com.valvodor.loyalfanscreator.model.body.timeline

import com.google.gson.annotations.SerializedName

data class GetPollVotersBody(
    @SerializedName("option_uid")
    val optionId: String,
    @SerializedName("post_uid")
    val postId: String,
    @SerializedName("page")
    val page: Int,
    @SerializedName("limit")
    val limit: Int = 15
)
