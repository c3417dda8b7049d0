/*
 * Gson-mapped reply holding a success flag, an HTTP status code and an optional message that
 * defaults to null.
 */
package com.valvodor.loyalfanscreator.imagestorelib.model.response

import com.google.gson.annotations.SerializedName

data class SimpleResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("message")
    val message: String? = null
)
