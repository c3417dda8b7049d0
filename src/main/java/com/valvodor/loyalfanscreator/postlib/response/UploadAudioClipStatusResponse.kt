/*
 * Reports an uploaded audio clip's state: the upload reply's fields plus processing and completed
 * flags, all nullable, so each flag needs a null check.
 */
package com.valvodor.loyalfanscreator.postlib.response

import com.google.gson.annotations.SerializedName

data class UploadAudioClipStatusResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("audio") val audio: String?,
    @SerializedName("duration") val duration: Int?,
    @SerializedName("mime") val mimeType: String?,
    @SerializedName("processing") val isProcessing: Boolean?,
    @SerializedName("completed") val isCompleted: Boolean?
)
