/*
 * Gson-mapped reply to an audio clip status check: the upload reply's fields plus the nullable
 * JSON processing and completed flags, named isProcessing and isCompleted in Kotlin.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class UploadAudioClipStatusResponse(

    @SerializedName("success")
    val success: Boolean,

    @SerializedName("audio")
    val audio: String?,

    @SerializedName("duration")
    val duration: Int?,

    @SerializedName("mime")
    val mimeType: String?,

    @SerializedName("processing")
    val isProcessing: Boolean?,

    @SerializedName("completed")
    val isCompleted: Boolean?
)
