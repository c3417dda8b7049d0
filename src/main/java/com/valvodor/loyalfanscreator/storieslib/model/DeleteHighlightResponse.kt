/*
 * Reply to deleting a highlight, holding its HTTP code and success flag.
 */
package com.valvodor.loyalfanscreator.storieslib.model

import com.google.gson.annotations.SerializedName

data class DeleteHighlightResponse(
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("success") val success: Boolean,
)
