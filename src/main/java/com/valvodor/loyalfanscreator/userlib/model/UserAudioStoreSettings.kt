/*
 * Holds audio-store settings read by Gson; an absent key keeps its default, false or zero.
 */
package com.valvodor.loyalfanscreator.userlib.model

import com.google.gson.annotations.SerializedName

data class UserAudioStoreSettings(
    @SerializedName("allow_audio_store_original_download")
    val allowAudioStoreOriginalDownload: Boolean = false,
    @SerializedName("default_price")
    val defaultPrice: Double = 0.000
)
