/*
 * Gson request body that reports a comment by its uid, with a numeric reason and optional
 * free-text explanation.
 */
package com.valvodor.loyalfanscreator.model.body.timeline

import com.google.gson.annotations.SerializedName

data class ReportCommentBody(
    @SerializedName("reason_id") val reasonId: Int,
    @SerializedName("uid") val commentId: String,
    @SerializedName("reason_text") val reasonText: String? = null,
)
