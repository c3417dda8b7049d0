/*
 * Gson model of two store values: an original-download flag and a default_price kept as a Double.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

data class AudioStoreSettings(
  @SerializedName("allow_audio_store_original_download") val allowAudioStoreOriginalDownload: Boolean,
  @SerializedName("default_price") val defaultPrice: Double
)
