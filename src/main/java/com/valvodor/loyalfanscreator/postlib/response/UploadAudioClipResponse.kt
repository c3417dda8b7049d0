/*
 * Reply to an audio clip upload: a success flag plus a nullable audio string, duration and MIME
 * type.
 */
package com.valvodor.loyalfanscreator.postlib.response

import com.google.gson.annotations.SerializedName

data class UploadAudioClipResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("audio") val audio: String?,
    @SerializedName("duration") val duration: Int?,
    @SerializedName("mime") val mimeType: String?
)
