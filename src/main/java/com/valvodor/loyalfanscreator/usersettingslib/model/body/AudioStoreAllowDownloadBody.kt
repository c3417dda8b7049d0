/*
 * Gson request body holding a single boolean, serialized under
 * allow_audio_store_original_download.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

data class AudioStoreAllowDownloadBody(
    @SerializedName("allow_audio_store_original_download")
    val allowDownload: Boolean
)
