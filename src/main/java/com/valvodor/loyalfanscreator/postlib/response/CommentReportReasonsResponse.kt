/*
 * Gson-mapped reply listing comment report reasons, read from the JSON response field, alongside
 * the success flag and HTTP code.
 */
package com.valvodor.loyalfanscreator.postlib.response

import com.valvodor.loyalfanscreator.postlib.model.CommentReportReason
import com.google.gson.annotations.SerializedName

data class CommentReportReasonsResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("response")
    val reasons: List<CommentReportReason>
)
