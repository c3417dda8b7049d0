/*
 * Request body for creating a highlight, sent as JSON keys cover, stories and title.
 */
package com.valvodor.loyalfanscreator.storieslib.model

import com.google.gson.annotations.SerializedName

data class CreateHighlightBody(
    @SerializedName("cover") val coverId: String,
    @SerializedName("stories") val storiesIdsList: List<String>,
    @SerializedName("title") val title: String,
)
