/*
 * Reply to a post media upload, with the file name and an optional MIME type; success and httpCode
 * default to true and 200.
 */
package com.valvodor.loyalfanscreator.postlib.response

import com.google.gson.annotations.SerializedName

data class UploadMediaForPostResponse(
    @SerializedName("success") val success: Boolean = true,
    @SerializedName("httpCode") val httpCode: Int = 200,
    @SerializedName("filename") val fileName: String,
    @SerializedName("mime") val fileMimeType: String?
)
