/*
 * Gson request body for reporting a comment; commentId is serialized as JSON uid.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import com.google.gson.annotations.SerializedName

data class ReportCommentBody(
    @SerializedName("reason_id")
    val reasonId: Int,
    @SerializedName("uid")
    val commentId: String,
)
