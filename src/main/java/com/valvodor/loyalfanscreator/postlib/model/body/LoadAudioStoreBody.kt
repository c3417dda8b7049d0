/*
 * Holds the JSON body for loading one page of an audio store listing by slug.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import com.google.gson.annotations.SerializedName

/**
 * Only slug lacks a default; privacy stays null unless set.
 */
data class LoadAudioStoreBody(
    @SerializedName("slug") val slug: String,
    @SerializedName("type") val type: String = "audio",
    @SerializedName("limit") val limit: Int = 24,
    @SerializedName("q") val query: String = "",
    @SerializedName("page") val page: Int = 1,
    @SerializedName("privacy") val privacy: List<String>? = null
)
