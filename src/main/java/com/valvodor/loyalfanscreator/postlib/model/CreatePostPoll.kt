/*
 * Carries poll options as a string-to-string map, an integer duration and an optional order list
 * that Gson writes under the key order.
 */
package com.valvodor.loyalfanscreator.postlib.model

import com.google.gson.annotations.SerializedName

data class CreatePostPoll(
    @SerializedName("options")
    val options: Map<String, String>,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("order")
    val optionsOrder: List<PollOptionForOrder>? = null
)
