/*
 * Gson body sending a token under payload.
 */
package com.valvodor.loyalfanscreator.model.body

import com.google.gson.annotations.SerializedName

/**
 * direct_download defaults to true when not passed.
 */
data class DownloadUrlBody(
    @SerializedName("payload")
    val token: String,
    @SerializedName("direct_download")
    val directDownload: Boolean = true
)
