/*
 * Reply that Gson fills with a success flag, an HTTP code and the post read from the "post" key.
 */
package com.valvodor.loyalfanscreator.postlib.response

import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.google.gson.annotations.SerializedName

data class EditPostTagsReleaseFormsResponse(
    @field:SerializedName("success")
    val success: Boolean,

    @field:SerializedName("httpCode")
    val httpCode: Int,

    @field:SerializedName("post")
    val post: PostModel,

    )
