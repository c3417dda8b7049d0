/*
 * Gson request body that names the post to delete by its uid.
 */
package com.valvodor.loyalfanscreator.model.body.timeline

import com.google.gson.annotations.SerializedName

data class DeletePostBody(
    @SerializedName("uid") val postId: String
)
