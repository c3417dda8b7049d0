/*
 * Gson request body holding one scheduled post id under the JSON key "uid".
 */
package com.valvodor.loyalfanscreator.model.body.calendar

import com.google.gson.annotations.SerializedName

data class PostNowScheduledPostBody(
    @SerializedName("uid")
    val postId: String
)
