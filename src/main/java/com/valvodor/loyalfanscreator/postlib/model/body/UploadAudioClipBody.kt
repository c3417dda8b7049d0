/*
 * Gson request body that names the audio file to be uploaded.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import com.google.gson.annotations.SerializedName

data class UploadAudioClipBody(
    @SerializedName("filename")
    val fileName: String
)
