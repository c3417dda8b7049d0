/*
 * Gson-keyed limit and page pair with no defaults and no user slug.
 */
package com.valvodor.loyalfanscreator.storieslib.model

import com.google.gson.annotations.SerializedName

data class LoadStoriesArchiveBody(
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("page")
    val page: Int
)
