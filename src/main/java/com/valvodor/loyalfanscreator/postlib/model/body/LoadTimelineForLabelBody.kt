/*
 * Gson request body for a labelled timeline page, sent under the snake_case keys each
 * SerializedName gives.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import com.google.gson.annotations.SerializedName

/**
 * Limit defaults to 5; the other fields default to null, which default Gson leaves out of the
 * JSON.
 */
data class LoadTimelineForLabelBody(
        @SerializedName("page_token") val nextPageToken: String? = null,
        @SerializedName("limit") val limit: Int = 5,
        @SerializedName("timeline_label_id") val timelineLabelId: Int? = null,
        @SerializedName("q") val query: String? = null,
        @SerializedName("timeline_label_option") val timelineLabelOption: String? = null
)
