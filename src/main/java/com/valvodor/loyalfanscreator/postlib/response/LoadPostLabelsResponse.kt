/*
 * Holds one page of post labels parsed by Gson, with the success flag, the HTTP code and the
 * paging data read from the "page_meta" key.
 */
package com.valvodor.loyalfanscreator.postlib.response

import com.valvodor.loyalfanscreator.postlib.model.Pagination
import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel
import com.google.gson.annotations.SerializedName

data class LoadPostLabelsResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("page_meta") val pagination: Pagination,
    @SerializedName("labels") val labels: List<PostLabelModel>
)
