/*
 * One highlight as Gson reads it, with a HighlightCover nested under cover and a list of
 * StoryResponse items under stories.
 */
package com.valvodor.loyalfanscreator.storieslib.model

import com.google.gson.annotations.SerializedName

data class HighlightResponse(
    @SerializedName("uid")
    val id: String,
    @SerializedName("cover")
    val highlightCover: HighlightCover,
    @SerializedName("forOwner")
    val forOwner: Boolean,
    @SerializedName("stories")
    val highlightStories: List<StoryResponse>,
    @SerializedName("title")
    val highlightTitle: String
)
