/*
 * Holds the JSON body for searching one page of post labels under a slug.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import com.google.gson.annotations.SerializedName

/**
 * Defaults ask for page 1 of 24, any term, with covers.
 */
data class LoadPostLabelsBody(
    @SerializedName("limit") val limit: Int = 24,
    @SerializedName("page") val page: Int = 1,
    @SerializedName("search_term") val searchTerm: String = "",
    @SerializedName("slug") val slug: String,
    @SerializedName("with_covers") val withCovers: Boolean = true
)
