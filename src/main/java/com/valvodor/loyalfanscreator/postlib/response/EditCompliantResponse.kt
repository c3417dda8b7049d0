/*
 * Reply that Gson fills with a success flag and an HTTP code, with the JSON "post" key read into
 * the timeline property as a post model.
 */
package com.valvodor.loyalfanscreator.postlib.response

import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.google.gson.annotations.SerializedName

data class EditCompliantResponse(

    @field:SerializedName("success")
    val success: Boolean,

    @field:SerializedName("httpCode")
    val httpCode: Int,

    @field:SerializedName("post")
    val timeline: PostModel,

    )
