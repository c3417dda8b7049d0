/*
 * Gson model of a poll-voters reply: a success flag, an HTTP code, a list of User voters and the
 * page metadata from the page_meta key.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName

data class PollVotersResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("voters") val voters: List<User>,
    @SerializedName("page_meta") val page: PollVotersPage
)
