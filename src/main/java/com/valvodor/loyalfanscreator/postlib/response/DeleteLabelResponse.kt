/*
 * Reply to deleting a label, which Gson fills with only an HTTP code and a success flag.
 */
package com.valvodor.loyalfanscreator.postlib.response

import com.google.gson.annotations.SerializedName

data class DeleteLabelResponse(
    @field:SerializedName("httpCode")
    val httpCode: Int,

    @field:SerializedName("success")
    val success: Boolean
)
