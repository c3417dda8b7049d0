/*
 * Maps the JSON "total" and "viewers" keys; the constructor defaults are zero and an empty list.
 */
package com.valvodor.loyalfanscreator.storieslib.model

import com.google.gson.annotations.SerializedName

data class StoryViewersModel(@SerializedName("total") val totalViewers: Int = 0,
    @SerializedName("viewers")
    val viewers: List<StoryViewer> = listOf())
