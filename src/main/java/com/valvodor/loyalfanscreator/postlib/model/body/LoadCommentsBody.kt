/*
 * Holds the JSON body for loading comments on one object by uid.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import com.google.gson.annotations.SerializedName

/**
 * Every field but uid may stay null.
 */
data class LoadCommentsBody(
    @SerializedName("uid") val objectId: String,
    @SerializedName("page_token") val nextPageToken: String? = null,
    @SerializedName("page_token_newer") val prevPageToken: String? = null,
    @SerializedName("uid_comment") val commentId: String? = null,
)
