/*
 * Gson-mapped response holding the id and path of a generated video preview.
 */
package com.valvodor.loyalfanscreator.medialib.model

import com.google.gson.annotations.SerializedName

data class VideoGeneratedPreviewResponse(
    @SerializedName("id") val id : Int,
    @SerializedName("path") val path : String
)
