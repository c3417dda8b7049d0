/*
 * Holds the post's capabilities object, which only says whether comments are allowed.
 */
package com.valvodor.loyalfanscreator.model.body.post

import com.google.gson.annotations.SerializedName

data class NewPostCapabilities(
    @SerializedName("comments")
    val commentsAvailable: Boolean
)
