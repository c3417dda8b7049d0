/*
 * Gson model of a page of reactions; nextPageToken is read from the JSON key page_token, alongside
 * the success flag and HTTP code.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class ReactionsListResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("page_token")
    val nextPageToken: String,
    @SerializedName("reactions")
    val reactions: List<Reaction>
)
