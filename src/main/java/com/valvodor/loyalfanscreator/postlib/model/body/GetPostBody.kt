/*
 * Wraps a single post uid as a JSON body under the key uid.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import com.google.gson.annotations.SerializedName

data class GetPostBody(
    @SerializedName("uid")
    val postId:String
)
