/*
 * Gson-serialized body of two booleans, written under the JSON keys watermark_photos and
 * watermark_videos.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

data class UpdateWatermarkSettingsBody(
  @SerializedName("watermark_photos") val watermarkPhotos : Boolean,
  @SerializedName("watermark_videos") val watermarkVideos : Boolean
)
