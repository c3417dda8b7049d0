/*
 * Reply to deleting a comment, which Gson fills from the success, httpCode and message keys.
 */
package com.valvodor.loyalfanscreator.postlib.response

import com.google.gson.annotations.SerializedName

data class DeleteCommentResponse(

    @field:SerializedName("success")
    val success: Boolean,

    @field:SerializedName("httpCode")
    val httpCode: Int,

    @field:SerializedName("message")
    val message: String,

    )
