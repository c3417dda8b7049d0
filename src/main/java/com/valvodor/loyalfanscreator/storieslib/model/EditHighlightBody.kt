/*
 * Gson writes each property under its annotated key, so renaming a Kotlin property leaves the JSON
 * keys unchanged.
 */
package com.valvodor.loyalfanscreator.storieslib.model

import com.google.gson.annotations.SerializedName

data class EditHighlightBody(
    @SerializedName("cover")
    val coverId: String,
    @SerializedName("stories")
    val storiesIdsList: List<String>,
    @SerializedName("title")
    val title: String,
    @SerializedName("uid")
    val highlightId: String
)
