/*
 * Gson model for a reply that carries a success flag, an HTTP code and a message string.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class PostNowScheduledPostResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("message")
    val message: String
) {
}
