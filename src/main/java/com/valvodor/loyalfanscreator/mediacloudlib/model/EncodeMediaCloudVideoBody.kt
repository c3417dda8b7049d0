/*
 * Gson request body naming a video by uid, with an optional frames count.
 */
package com.valvodor.loyalfanscreator.mediacloudlib.model

import com.google.gson.annotations.SerializedName

data class EncodeMediaCloudVideoBody(
    @SerializedName("uid")
    val videoId : String,
    @SerializedName("frames_count")
    val framesCount: Int? = null
)
