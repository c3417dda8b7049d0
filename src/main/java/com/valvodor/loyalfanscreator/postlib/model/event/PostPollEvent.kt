/*
 * Holds a poll's options, the id of its post and its vote total, with Gson mapping the snake_case
 * JSON keys.
 */
package com.valvodor.loyalfanscreator.postlib.model.event

import com.valvodor.loyalfanscreator.postlib.model.PostPollOption
import com.google.gson.annotations.SerializedName

data class PostPollEvent(
    @SerializedName("options")
    val pollOptions: List<PostPollOption>,
    @SerializedName("post_uid")
    val postId: String,
    @SerializedName("total_votes")
    val totalVotes: Int
)
