/*
 * Gson maps this stories response, whose "list" is nested: each inner list holds StoryResponse
 * items, unlike the flat archive list. Status fields and Pagination come with it.
 */
package com.valvodor.loyalfanscreator.storieslib.model

import com.valvodor.loyalfanscreator.userlib.model.Pagination
import com.google.gson.annotations.SerializedName

data class StoriesResponse(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("httpCode")
    val httpCode: Int,

    @SerializedName("list")
    val storiesList: List<List<StoryResponse>>,

    @SerializedName("pagination")
    val pagination: Pagination
)
