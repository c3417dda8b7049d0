/*
 * Holds a Gson-mapped review reply: a success flag and HTTP code, plus an optional message and
 * ReviewData payload.
 */
package com.valvodor.loyalfanscreator.imagestorelib.model.response

import com.google.gson.annotations.SerializedName

data class ReviewResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: ReviewData? = null
)
