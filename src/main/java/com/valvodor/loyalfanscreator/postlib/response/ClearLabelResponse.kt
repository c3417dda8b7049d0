/*
 * Gson-mapped reply to clearing a label, with the HTTP code, the success flag and the returned
 * label model.
 */
package com.valvodor.loyalfanscreator.postlib.response

import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel
import com.google.gson.annotations.SerializedName

data class ClearLabelResponse(
        @SerializedName("httpCode") val httpCode: Int,
        @SerializedName("success") val success: Boolean,
        @SerializedName("label") val label: PostLabelModel
)
