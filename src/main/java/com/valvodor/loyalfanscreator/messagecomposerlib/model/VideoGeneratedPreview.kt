/*
 * Gson reads a preview's id, and reads its JSON "path" field into coverUrl.
 */
package com.valvodor.loyalfanscreator.messagecomposerlib.model

import com.google.gson.annotations.SerializedName

data class VideoGeneratedPreview(
    @SerializedName("id")
    val id: Int,
    @SerializedName("path")
    val coverUrl: String
)
