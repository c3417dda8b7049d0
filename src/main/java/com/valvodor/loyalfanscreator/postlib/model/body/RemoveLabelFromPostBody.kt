/*
 * Gson request body that detaches one label id from a post uid.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import com.google.gson.annotations.SerializedName

data class RemoveLabelFromPostBody(
    @SerializedName("id")
    val labelId: Int,
    @SerializedName("post_uid")
    val postId: String
)
