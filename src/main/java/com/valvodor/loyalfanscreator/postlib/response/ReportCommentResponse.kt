/*
 * Gson-mapped reply to a comment report, carrying only the success flag and HTTP code.
 */
package com.valvodor.loyalfanscreator.postlib.response

import com.google.gson.annotations.SerializedName

data class ReportCommentResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
)
