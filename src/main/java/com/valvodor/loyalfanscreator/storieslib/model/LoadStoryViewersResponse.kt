/*
 * Gson maps one page of story viewers into viewersList. Unlike the archive response, its
 * Pagination is read from the "page_meta" key, not "pagination".
 */
package com.valvodor.loyalfanscreator.storieslib.model

import com.valvodor.loyalfanscreator.userlib.model.Pagination
import com.google.gson.annotations.SerializedName

data class LoadStoryViewersResponse(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("httpCode")
    val httpCode: Int,

    @SerializedName("list")
    val viewersList: List<StoryViewer>,

    @SerializedName("page_meta")
    val pagination: Pagination
)
