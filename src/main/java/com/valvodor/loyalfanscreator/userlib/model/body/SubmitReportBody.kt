/*
 * Carries an id, written as uid, and an integer reason_id.
 */
package com.valvodor.loyalfanscreator.userlib.model.body

import com.google.gson.annotations.SerializedName

/**
 * Only id and reasonId are required; the other three fields default to null.
 */
data class SubmitReportBody(
    @SerializedName("uid") val id: String,
    @SerializedName("reason_id") val reasonId: Int,
    @SerializedName("message_uid") val messageId: String? = null,
    @SerializedName("reason_text") val reasonText: String? = null,
    @SerializedName("files") val files: List<String>? = null,
)
