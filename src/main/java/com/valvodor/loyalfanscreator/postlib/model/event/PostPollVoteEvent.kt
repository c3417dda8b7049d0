/*
 * Wraps one poll snapshot under the JSON key "poll" for Gson.
 */
package com.valvodor.loyalfanscreator.postlib.model.event

import com.google.gson.annotations.SerializedName

data class PostPollVoteEvent(
    @SerializedName("poll")
    val poll: PostPollEvent
)
