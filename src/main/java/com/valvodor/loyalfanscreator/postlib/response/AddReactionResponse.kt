/*
 * Gson-mapped reply to adding a reaction, carrying only the success flag and the HTTP code.
 */
package com.valvodor.loyalfanscreator.postlib.response

import com.google.gson.annotations.SerializedName

data class AddReactionResponse(
        @SerializedName("success") val success:Boolean,
        @SerializedName("httpCode") val httpCode: Int
)
