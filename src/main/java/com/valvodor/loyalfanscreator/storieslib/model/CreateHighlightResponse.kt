/*
 * Reply to creating a highlight: success flag, HTTP code and the returned highlight.
 */
package com.valvodor.loyalfanscreator.storieslib.model

import com.google.gson.annotations.SerializedName

data class CreateHighlightResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("highlight") val highlight: HighlightResponse,
)
