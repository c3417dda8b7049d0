package com.valvodor.loyalfanscreator.usersettingslib.model

import com.google.gson.annotations.SerializedName

/**
 * Upload Image Response Object
 */
data class UploadImageResponse(
    @SerializedName("filename")
    val fileName: String,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("success")
    val success: Boolean
)
