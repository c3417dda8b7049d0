/*
 * Holds the JSON body for loading timeline posts five at a time, with optional label, search and
 * media filters.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import com.google.gson.annotations.SerializedName

/**
 * The voice key maps to isAudio, and each filter defaults to null, not false.
 */
data class LoadTimeLineBody(
    @SerializedName("page_token") val nextPageToken: String? = null,
    @SerializedName("limit") val limit: Int = 5,
    @SerializedName("timeline_label_id") val timelineLabelId: String? = null,
    @SerializedName("gif") val isGif: Boolean? = null,
    @SerializedName("voice") val isAudio: Boolean? = null,
    @SerializedName("q") val searchTerm: String? = null,
    @SerializedName("photo") val isPhoto: Boolean? = null,
    @SerializedName("video") val isVideo: Boolean? = null,
)
