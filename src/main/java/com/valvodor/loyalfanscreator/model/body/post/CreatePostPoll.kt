/*
 * Gson body with poll options keyed by string, an Int duration and an optional order list.
 */
package com.valvodor.loyalfanscreator.model.body.post

import com.google.gson.annotations.SerializedName

data class CreatePostPoll(
    @SerializedName("options") val options: Map<String, String>,
    @SerializedName("duration") val duration: Int,
    @SerializedName("order") val optionsOrder: List<PollOptionForOrder>? = null
)
