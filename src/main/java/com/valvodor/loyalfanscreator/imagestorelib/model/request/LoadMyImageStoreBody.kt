/*
 * Gathers sort, price, search and paging options for Gson to map to JSON keys.
 */
package com.valvodor.loyalfanscreator.imagestorelib.model.request

import com.google.gson.annotations.SerializedName

/**
 * Only limit and page are non-null, so they always serialize, defaulting to 30 and 1.
 */
data class LoadMyImageStoreBody(
    @SerializedName("sort") val sort: String? = null,
    @SerializedName("sort_dir") val sortDir: String? = null,
    @SerializedName("prices") val prices: List<String>? = null,
    @SerializedName("limit") val limit: Int = 30,
    @SerializedName("page") val page: Int = 1,
    @SerializedName("q") val query: String? = null,
    @SerializedName("search_term") val searchTerm: String? = null
)
