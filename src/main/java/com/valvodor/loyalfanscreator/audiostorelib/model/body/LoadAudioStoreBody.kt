/*
 * Describes an audio store query whose fields Gson writes under the given JSON keys; only slug is
 * required, and every other field has a default.
 */
package com.valvodor.loyalfanscreator.audiostorelib.model.body

import com.google.gson.annotations.SerializedName

/**
 * Given slug alone, the JSON holds page 1, limit 24, type audio, download false, an empty q, empty
 * prices and durations, and privacy STORE and subscribers.
 */
data class LoadAudioStoreBody(
    @SerializedName("slug")
    val slug: String,
    @SerializedName("prices")
    val prices: List<String> = emptyList(),
    @SerializedName("q")
    val query: String = "",
    @SerializedName("download")
    val download: Boolean = false,
    @SerializedName("type")
    val type: String = "audio",
    @SerializedName("limit")
    val limit: Int = 24,
    @SerializedName("durations")
    val durations: List<String> = emptyList(),
    @SerializedName("privacy")
    val privacy: List<String> = listOf("STORE", "subscribers"),
    @SerializedName("page")
    val page: Int = 1
)
