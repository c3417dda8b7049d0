package com.valvodor.loyalfanscreator.mediacloudlib.model

import com.valvodor.loyalfanscreator.medialib.model.VideoSideData
import com.google.gson.annotations.SerializedName

/**
 * Video data response model from Media Cloud
 */
data class MediaCloudVideoDataResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("duration") val duration: Int,
    @SerializedName("generated_previews") val generatedPreviews: List<MediaCloudVideoPreviewCover>,
    @SerializedName("side_data") val videoSideData: VideoSideData?
)
