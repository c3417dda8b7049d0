/*
 * Gson-mapped reply to a label rename, pairing the HTTP status code and success flag with the
 * label as returned.
 */
package com.valvodor.loyalfanscreator.postlib.response

import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel
import com.google.gson.annotations.SerializedName

data class RenameLabelResponse(
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("label")
    val label: PostLabelModel
)
