/*
 * Gson-keyed paging parameters for a user slug; limit defaults to 20, and because page comes after
 * it, a caller that omits limit must pass page by name.
 */
package com.valvodor.loyalfanscreator.storieslib.model

import com.google.gson.annotations.SerializedName

data class LoadHighlightsBody(
    @SerializedName("slug")
    val userSlug: String,
    @SerializedName("limit")
    val limit: Int = 20,
    @SerializedName("page")
    val page: Int
)
