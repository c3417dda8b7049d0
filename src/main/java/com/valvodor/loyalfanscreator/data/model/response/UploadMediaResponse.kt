/*
 * Gson-mapped upload reply whose JSON file object is read into UploadMediaResult, beside success
 * and httpCode fields.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class UploadMediaResponse(

    @SerializedName("success")
    val success: Boolean = true,

    @SerializedName("httpCode")
    val httpCode: Int = 200,

    @SerializedName("file")
    val uploadMediaResult: UploadMediaResult
)
