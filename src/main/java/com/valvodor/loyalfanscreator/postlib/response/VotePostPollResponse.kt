/*
 * Holds the reply to a vote on a post poll as Gson reads it: a success flag, an HTTP code and the
 * returned PostPoll, each bound to its own JSON key.
 */
package com.valvodor.loyalfanscreator.postlib.response

import com.valvodor.loyalfanscreator.postlib.model.PostPoll
import com.google.gson.annotations.SerializedName

data class VotePostPollResponse(@SerializedName("success") val success: Boolean,
                                @SerializedName("httpCode") val httpCode: Int,
                                @SerializedName("poll") val poll: PostPoll
)
