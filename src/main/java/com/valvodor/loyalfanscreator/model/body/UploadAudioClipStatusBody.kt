/*
 * Wraps a file name, which is sent under the JSON key key.
 */
package com.valvodor.loyalfanscreator.model.body

import com.google.gson.annotations.SerializedName

data class UploadAudioClipStatusBody(
    @SerializedName("key")
    val fileName: String
)
