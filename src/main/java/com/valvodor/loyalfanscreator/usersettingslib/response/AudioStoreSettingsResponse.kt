/*
 * Pairs a success flag with the AudioStoreSettings object that Gson reads from
 * audio_store_settings.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

data class AudioStoreSettingsResponse(
  @SerializedName("success") val success: Boolean,
  @SerializedName("audio_store_settings") val settings: AudioStoreSettings
)
