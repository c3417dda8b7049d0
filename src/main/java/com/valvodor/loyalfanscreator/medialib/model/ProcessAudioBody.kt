/*
 * Request body carrying one file name, sent under the JSON key "filename".
 */
package com.valvodor.loyalfanscreator.medialib.model

import com.google.gson.annotations.SerializedName

data class ProcessAudioBody(
    @SerializedName(value = "filename")
    val filename: String
)
