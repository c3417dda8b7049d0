/*
 * Gson-mapped reply to a post media upload; the JSON filename key fills fileName and mime fills
 * fileMimeType.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * When built in Kotlin code, success defaults to true and httpCode to 200.
 */
data class UploadMediaForPostResponse(

    @SerializedName("success")
    val success: Boolean = true,

    @SerializedName("httpCode")
    val httpCode: Int = 200,

    @SerializedName("filename")
    val fileName: String,

    @SerializedName("mime")
    val fileMimeType: String?
)
