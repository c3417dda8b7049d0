/*
 * Gson-mapped reply to an audio clip upload; success is required, while audio, duration and mime
 * may be null.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class UploadAudioClipResponse(

    @SerializedName("success")
    val success: Boolean,

    @SerializedName("audio")
    val audio: String?,

    @SerializedName("duration")
    val duration: Int?,

    @SerializedName("mime")
    val mimeType: String?
)
