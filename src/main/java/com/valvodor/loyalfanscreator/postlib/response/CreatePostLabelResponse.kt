/*
 * Reply to creating a post label, which Gson fills from the success, httpCode and label keys, the
 * last holding the created label.
 */
package com.valvodor.loyalfanscreator.postlib.response

import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel
import com.google.gson.annotations.SerializedName

data class CreatePostLabelResponse(

    @field:SerializedName("success")
    val success: Boolean,

    @field:SerializedName("httpCode")
    val httpCode: Int,

    @field:SerializedName("label")
    val label: PostLabelModel
)
