/*
 * Gson-mapped flag telling whether comments are available on a new post.
 */
package com.valvodor.loyalfanscreator.postlib.model

import com.google.gson.annotations.SerializedName

data class NewPostCapabilities(
    @SerializedName("comments") val commentsAvailable: Boolean
)
