/*
 * Gson request body that sets a post's pin status by its uid.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import com.google.gson.annotations.SerializedName

data class PinPostBody(
    @SerializedName("uid")
    val postId: String,
    @SerializedName("status")
    val pinAction: Boolean
)
