/*
 * Gson-mapped reply holding one PostModel, read from the JSON post field, plus the success flag
 * and HTTP code.
 */
package com.valvodor.loyalfanscreator.postlib.response

import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.google.gson.annotations.SerializedName

data class GetAudioDetailsResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("post")
    val post: PostModel
)
