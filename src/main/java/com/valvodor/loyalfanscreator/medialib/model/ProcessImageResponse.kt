/*
 * Holds the Gson-parsed reply to an image processing request: a success flag plus nullable thumbs.
 */
package com.valvodor.loyalfanscreator.medialib.model

import com.google.gson.annotations.SerializedName

data class ProcessImageResponse(
        @SerializedName("success")
        val success : Boolean,
        @SerializedName("thumbs")
        val imageThumbs: ProcessImageThumbsResponse?
)
