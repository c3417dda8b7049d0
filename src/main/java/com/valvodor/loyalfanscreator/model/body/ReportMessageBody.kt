/*
 * Describes a report request; reasonId and commentId, sent under uid, are required, while
 * reasonText defaults to null.
 */
package com.valvodor.loyalfanscreator.model.body

import com.google.gson.annotations.SerializedName

data class ReportMessageBody(
    @SerializedName("reason_id")
    val reasonId: Int,
    @SerializedName("uid")
    val commentId: String,
    @SerializedName("reason_text")
    val reasonText: String? = null
)
