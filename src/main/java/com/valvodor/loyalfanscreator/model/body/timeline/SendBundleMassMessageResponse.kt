/*
 * Gson-mapped reply to a bundle mass message send, giving the HTTP code and a success flag.
 */
package com.valvodor.loyalfanscreator.model.body.timeline

import com.google.gson.annotations.SerializedName

data class SendBundleMassMessageResponse(
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("success") val success: Boolean
)
