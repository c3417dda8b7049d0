/*
 * Holds the JSON request body for loading one page of a video store, with Gson key names set per
 * property and defaults for everything except slug.
 */
package com.valvodor.loyalfanscreator.model.body.videostore

import com.google.gson.annotations.SerializedName

/**
 * With no arguments beyond slug, the body asks for page 1 with 15 items, type "video" and privacy
 * STORE plus subscribers, and Gson sends the unset filters as empty arrays and an empty "q".
 */
data class LoadVideoStoreBody(
    @SerializedName("slug")
    val slug: String,
    @SerializedName("prices")
    val prices: List<String> = emptyList(),
    @SerializedName("q")
    val query: String = "",
    @SerializedName("download")
    val download: Boolean = false,
    @SerializedName("type")
    val type: String = "video",
    @SerializedName("limit")
    val limit: Int = 15,
    @SerializedName("durations")
    val durations: List<String> = emptyList(),
    @SerializedName("privacy")
    val privacy: List<String> = listOf("STORE", "subscribers"),
    @SerializedName("page")
    val page: Int = 1,
)
