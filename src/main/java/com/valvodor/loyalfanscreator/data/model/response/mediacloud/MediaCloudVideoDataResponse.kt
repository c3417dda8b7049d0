/*
 * Carries Gson's parse of a media cloud video reply: a success flag, an integer duration, and the
 * previews read from the generated_previews key.
 */
package com.valvodor.loyalfanscreator.data.model.response.mediacloud

import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import com.google.gson.annotations.SerializedName

data class MediaCloudVideoDataResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("generated_previews")
    val generatedPreviews: List<MediaCloudVideoPreviewCover>
)
