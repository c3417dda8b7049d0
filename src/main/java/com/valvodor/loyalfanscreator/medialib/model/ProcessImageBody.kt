/*
 * Request body sending one file name under the JSON key "filename".
 */
package com.valvodor.loyalfanscreator.medialib.model

import com.google.gson.annotations.SerializedName

data class ProcessImageBody(
    @SerializedName(value = "filename")
    val filename: String
)
