/*
 * Reply to deleting a post, which Gson fills from its success, httpCode and message keys.
 */
package com.valvodor.loyalfanscreator.postlib.response

import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel
import com.google.gson.annotations.SerializedName

/**
 * The nullable labelsList stays null when the reply has no "labels" key.
 */
data class DeletePostResponse(

    @field:SerializedName("success")
    val success: Boolean,

    @field:SerializedName("httpCode")
    val httpCode: Int,

    @field:SerializedName("message")
    val message: String,

    @field:SerializedName("labels")
    val labelsList: List<PostLabelModel>? = null
)
