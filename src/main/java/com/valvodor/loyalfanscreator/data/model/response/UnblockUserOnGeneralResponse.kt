/*
 * Holds only the success flag that Gson parses from the unblock reply.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class UnblockUserOnGeneralResponse(
    @SerializedName("success") val success: Boolean
)
