/*
 * Gson turns this into a JSON video store query under its SerializedName keys.
 */
package com.valvodor.loyalfanscreator.videostorelib.model

import com.google.gson.annotations.SerializedName

/**
 * Only slug must be given; the defaults ask for page 1 of 15 video items with STORE and
 * subscribers privacy and empty filter lists.
 */
data class LoadVideoStoreBody(
    @SerializedName("slug") val slug: String,
    @SerializedName("prices") val prices: List<String> = listOf(),
    @SerializedName("q") val query: String = "",
    @SerializedName("download") val download: Boolean = false,
    @SerializedName("type") val type: String = "video",
    @SerializedName("limit") val limit: Int = 15,
    @SerializedName("durations") val durations: List<String> = listOf(),
    @SerializedName("privacy") val privacy: List<String> = listOf("STORE", "subscribers"),
    @SerializedName("page") val page: Int = 1,
)
