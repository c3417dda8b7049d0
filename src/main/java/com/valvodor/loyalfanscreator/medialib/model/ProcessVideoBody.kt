/*
 * Gson serializes this request body, and by default it leaves out a null async flag.
 */
package com.valvodor.loyalfanscreator.medialib.model

import com.google.gson.annotations.SerializedName

data class ProcessVideoBody(
    @SerializedName("video") val filename: String,
    @SerializedName("async") val asyncRequest: Boolean? = null
)
