/*
 * Gson model of one page of post comments. The page_token and page_token_newer keys map to tokens
 * for the next and previous pages. The comment list and the disabled flag are nullable.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.valvodor.loyalfanscreator.postlib.model.PostComment
import com.google.gson.annotations.SerializedName

data class CommentsResponse(

    @SerializedName("success")
    val success: Boolean,

    @SerializedName("httpCode")
    val httpCode: Int,

    @SerializedName("page_token")
    val nextPageToken: String? = null,

    @SerializedName("page_token_newer")
    val prevPageToken: String? = null,

    @SerializedName("comments")
    val comments: List<PostComment>? = null,

    @SerializedName("disabled")
    val commentsDisabled: Boolean? = null
)
