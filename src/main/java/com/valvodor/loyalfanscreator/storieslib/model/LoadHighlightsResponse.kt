/*
 * Gson shape of a highlights page reply: the success and httpCode status fields, the highlights
 * under list, and a Pagination from userlib.
 */
package com.valvodor.loyalfanscreator.storieslib.model

import com.valvodor.loyalfanscreator.userlib.model.Pagination
import com.google.gson.annotations.SerializedName

data class LoadHighlightsResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("list")
    val highlights: List<HighlightResponse>,
    @SerializedName("pagination")
    val pagination: Pagination
)
