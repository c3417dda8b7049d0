/*
 * Decoded reply to a user removal, carrying only the success flag and HTTP code.
 */
package com.valvodor.loyalfanscreator.userlib.response

import com.google.gson.annotations.SerializedName

data class RemoveUserResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
)
