/*
 * Request body for one page of a story's viewers; Gson writes storyId as "uid", along with limit
 * and page.
 */
package com.valvodor.loyalfanscreator.storieslib.model

import com.google.gson.annotations.SerializedName

data class LoadStoryViewersBody(
    @SerializedName("uid")
    val storyId: String,

    @SerializedName("limit")
    val limit: Int,

    @SerializedName("page")
    val page: Int
)
