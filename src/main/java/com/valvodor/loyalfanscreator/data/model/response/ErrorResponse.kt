/*
 * Gson maps an error JSON reply where success and httpCode are non-null and every other field may
 * be null.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,

    @SerializedName("message") val message: String? = null,

    @SerializedName("messages") val messages: Map<String, List<String>>? = null,

    @SerializedName("words") val words: String? = null,

    // Invalid code flag
    @SerializedName("invalid_code") val invalidCode: Boolean? = null
)
