/*
 * Gson request body naming an object by uid, with optional older and newer page tokens and a
 * comment uid that all default to null.
 */
package com.valvodor.loyalfanscreator.model.body.timeline

import com.google.gson.annotations.SerializedName

data class LoadCommentsBody(
    @SerializedName("uid")
    val objectId: String,
    @SerializedName("page_token")
    val nextPageToken: String? = null,
    @SerializedName("page_token_newer")
    val prevPageToken: String? = null,
    @SerializedName("uid_comment")
    val commentId: String? = null
)
