/*
 * Uploaded file entry: filename is required; ext and mime are optional and default to null when
 * built in Kotlin.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class UploadMediaResult(
    @SerializedName("filename")
    val filename: String,
    @SerializedName("ext")
    val extension: String? = null,
    @SerializedName("mime")
    val audioMime: String? = null
)
