/*
 * Gson-mapped video store settings: whether downloads of the original video are allowed, and the
 * default price.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

data class VideoStoreSettings(
    @SerializedName("allow_video_store_original_download")
    val allowVideoStoreOriginalDownload: Boolean,

    @SerializedName("default_price")
    val defaultPrice: Double,
)
