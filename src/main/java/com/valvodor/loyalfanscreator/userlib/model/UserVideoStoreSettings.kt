/*
 * Holds video store settings: whether original-quality downloads are allowed (false by default)
 * and a default price of 0.0.
 */
package com.valvodor.loyalfanscreator.userlib.model

import com.google.gson.annotations.SerializedName

data class UserVideoStoreSettings(

    @SerializedName("allow_video_store_original_download")
    val allowVideoStoreOriginalDownload: Boolean = false,

    @SerializedName("default_price")
    val defaultPrice: Double = 0.0,
)
