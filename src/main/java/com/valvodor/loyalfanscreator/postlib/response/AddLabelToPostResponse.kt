/*
 * Holds the Gson-mapped reply to adding a label to a post: the success flag, the HTTP code and the
 * returned label model.
 */
package com.valvodor.loyalfanscreator.postlib.response

import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel
import com.google.gson.annotations.SerializedName

data class AddLabelToPostResponse(
        @SerializedName("success") val success: Boolean,
        @SerializedName("httpCode") val httpCode: Int,
        @SerializedName("label") val label: PostLabelModel
)
