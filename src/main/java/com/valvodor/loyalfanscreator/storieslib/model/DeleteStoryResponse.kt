/*
 * Reply to deleting a story, holding its HTTP code and success flag.
 */
package com.valvodor.loyalfanscreator.storieslib.model

import com.google.gson.annotations.SerializedName

data class DeleteStoryResponse(
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("success") val success: Boolean,
)
