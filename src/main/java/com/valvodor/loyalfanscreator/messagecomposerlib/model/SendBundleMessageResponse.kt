/*
 * Gson-mapped result of sending a bundle message: whether video is still processing, and a
 * filename.
 */
package com.valvodor.loyalfanscreator.messagecomposerlib.model

import com.google.gson.annotations.SerializedName

data class SendBundleMessageResponse(
    @SerializedName("processing_video") val isProcessingVideo: Boolean? = false,
    @SerializedName("filename") val fileName: String? = null
)
