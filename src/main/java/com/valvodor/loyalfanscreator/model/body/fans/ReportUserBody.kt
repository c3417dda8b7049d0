/*
 * Gson request body that reports a user by uid, with a reason id and optional free text.
 */
package com.valvodor.loyalfanscreator.model.body.fans

import com.google.gson.annotations.SerializedName

data class ReportUserBody(
    @SerializedName("uid") val uid: String,
    @SerializedName("reason_id") val reasonId: Int,
    @SerializedName("reason_text") val reasonText: String? = null,
)
