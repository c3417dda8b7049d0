/*
 * Gson model of a block-user reply, with a success flag and an optional message.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class BlockUserResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String? = null
)
