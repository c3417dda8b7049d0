/*
 * Single boolean that Gson maps to the key allow_video_store_original_download rather than
 * allowDownload.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

data class VideoStoreAllowDownloadBody(
  @SerializedName("allow_video_store_original_download") val allowDownload: Boolean
)
