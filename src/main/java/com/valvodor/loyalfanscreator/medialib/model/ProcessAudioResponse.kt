/*
 * Audio processing result read by Gson; audioUrl, duration and mime are nullable because the JSON
 * may omit them, and processing defaults to false.
 */
package com.valvodor.loyalfanscreator.medialib.model

import com.google.gson.annotations.SerializedName

data class ProcessAudioResponse(
    @SerializedName(value = "success")
    val success: Boolean,
    @SerializedName(value = "audio")
    val audioUrl: String?,
    @SerializedName(value = "duration")
    val duration: Double?,
    @SerializedName(value = "mime")
    val mime: String?,
    @SerializedName(value = "processing")
    val processing: Boolean = false
)
