/*
 * Wraps the status reply: a success flag, an httpCode read from the JSON body, and the nested
 * SystemStatus flags.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class SystemStatusResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("status") val status: SystemStatus
)
