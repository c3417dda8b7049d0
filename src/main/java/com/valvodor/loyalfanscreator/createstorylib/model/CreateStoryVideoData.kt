/*
 * Story video for Gson: file name under key value, upload type under key type, and nullable
 * side_data dimensions.
 */
package com.valvodor.loyalfanscreator.createstorylib.model

import com.google.gson.annotations.SerializedName

data class CreateStoryVideoData(
    @SerializedName("side_data") val videoSideData: CreateStoryVideoSideData?,
    @SerializedName("type") val videoUploadType: String,
    @SerializedName("value") val videoFileName: String
)
