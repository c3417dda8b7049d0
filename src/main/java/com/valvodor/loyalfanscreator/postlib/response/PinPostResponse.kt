/*
 * Holds a reply parsed by Gson that gives the "pinned" flag, with the success flag and the HTTP
 * code.
 */
package com.valvodor.loyalfanscreator.postlib.response

import com.google.gson.annotations.SerializedName

data class PinPostResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("pinned") val pinned: Boolean
)
