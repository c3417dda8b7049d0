/*
 * Gson-serialized body that carries one file name under the JSON field key.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import com.google.gson.annotations.SerializedName

data class UploadAudioClipStatusBody(
        @SerializedName("key") val fileName: String
)
