/*
 * Gson-mapped status response: only success is non-nullable, while processing, completed and data
 * may be null when absent.
 */
package com.valvodor.loyalfanscreator.medialib.model

import com.google.gson.annotations.SerializedName

data class CheckProcessVideoResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("processing") val processing: Boolean? = null,
    @SerializedName("completed") val completed: Boolean? = null,
    @SerializedName("data") val processData: ProcessVideoResponse? = null
)
