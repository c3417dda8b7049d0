/*
 * Gson body that sends a post identifier under the JSON key uid.
 */
package com.valvodor.loyalfanscreator.model.body.post

import com.google.gson.annotations.SerializedName

data class GetPostBody(
    @SerializedName("uid") val postId: String
)
