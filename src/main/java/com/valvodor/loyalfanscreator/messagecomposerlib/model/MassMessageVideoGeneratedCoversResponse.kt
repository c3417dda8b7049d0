/*
 * Gson-mapped reply to a cover generation request, carrying a success flag, the video's duration
 * and the list of generated previews.
 */
package com.valvodor.loyalfanscreator.messagecomposerlib.model

import com.google.gson.annotations.SerializedName

data class MassMessageVideoGeneratedCoversResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("duration")
    val videoDuration: Double,
    @SerializedName("generated_previews")
    val covers: List<VideoGeneratedPreview>
)
