/*
 * Gson maps the block-user reply's "success" and "httpCode" keys onto these fields.
 */
package com.valvodor.loyalfanscreator.userlib.response

import com.google.gson.annotations.SerializedName

internal data class BlockUserResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int
)
