/*
 * Names a GIF under the key "gif"; frames_count is sent as 6 unless overridden.
 */
package com.valvodor.loyalfanscreator.medialib.model

import com.google.gson.annotations.SerializedName

data class ProcessGifBody(
    @SerializedName(value = "gif")
    val filename: String,
    @SerializedName(value = "frames_count")
    val count: Int = 6
)
