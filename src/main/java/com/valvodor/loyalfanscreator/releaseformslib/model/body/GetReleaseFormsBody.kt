/*
 * Paged release-form search request; Gson writes the search property under the JSON key
 * search_term.
 */
package com.valvodor.loyalfanscreator.releaseformslib.model.body

import com.google.gson.annotations.SerializedName

data class GetReleaseFormsBody(
    @SerializedName("page") val page: Int,
    @SerializedName("limit") val limit: Int,
    @SerializedName("search_term") val search : String
)
