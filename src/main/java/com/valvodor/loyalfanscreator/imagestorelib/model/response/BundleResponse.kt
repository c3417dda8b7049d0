/*
 * Top-level bundle reply: a success flag, the code from key httpCode, and the BundleData.
 */
package com.valvodor.loyalfanscreator.imagestorelib.model.response

import com.google.gson.annotations.SerializedName

data class BundleResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("bundle")
    val bundle: BundleData
)
