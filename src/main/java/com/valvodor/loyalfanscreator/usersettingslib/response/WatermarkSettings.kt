/*
 * Gson-mapped watermark switches, with one flag for videos and one for photos.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

data class WatermarkSettings(
    @SerializedName("watermark_videos")
    val watermarkVideos: Boolean,

    @SerializedName("watermark_photos")
    val watermarkPhotos: Boolean,
)
