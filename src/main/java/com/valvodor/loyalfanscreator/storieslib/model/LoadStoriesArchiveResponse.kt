/*
 * Gson maps this archive-page response: the JSON "list" array becomes the flat storiesList, next
 * to the success and httpCode status fields and a Pagination block.
 */
package com.valvodor.loyalfanscreator.storieslib.model

import com.valvodor.loyalfanscreator.userlib.model.Pagination
import com.google.gson.annotations.SerializedName

data class LoadStoriesArchiveResponse(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("httpCode")
    val httpCode: Int,

    @SerializedName("list")
    val storiesList: List<StoryResponse>,

    @SerializedName("pagination")
    val pagination: Pagination
)
