/*
 * Wraps the single file name, sent under the JSON key filename.
 */
package com.valvodor.loyalfanscreator.model.body

import com.google.gson.annotations.SerializedName

data class UploadAudioClipBody(
    @SerializedName("filename")
    val fileName: String
)
