/*
 * Holds a post uid and an optional context, which Gson names uid and context.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import com.google.gson.annotations.SerializedName

data class DeletePostBody(
    @SerializedName("uid")
    val postId: String,
    @SerializedName("context")
    val context: String? = null
)
