/*
 * Request body naming the story to delete under key uid.
 */
package com.valvodor.loyalfanscreator.storieslib.model

import com.google.gson.annotations.SerializedName

data class DeleteStoryBody(
    @SerializedName("uid") val storyId: String,
)
