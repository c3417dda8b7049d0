/*
 * Holds the Gson-parsed reply to a video processing request: a success flag plus optional
 * previews, video details and side data.
 */
package com.valvodor.loyalfanscreator.medialib.model

import com.google.gson.annotations.SerializedName

data class ProcessVideoResponse(
        @SerializedName("success")
        val success: Boolean,
        @SerializedName("generated_previews")
        val generatedPreviews : List<VideoGeneratedPreviewResponse>? = null,
        @SerializedName("video")
        val videoUrl: String = "",
        @SerializedName("duration")
        val duration: Int = 0,
        @SerializedName("processing")
        val processing: Boolean? = null,
        @SerializedName("side_data")
        val videoSideData: VideoSideData? = null
)
