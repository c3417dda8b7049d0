/*
 * Names a sticker's video by its id under key uid; Kotlin callers get type "video" by default.
 */
package com.valvodor.loyalfanscreator.createstorylib.model

import com.google.gson.annotations.SerializedName

data class CreateStoryStickerVideoTarget(
    @SerializedName("type") val type: String = "video",
    @SerializedName("uid") val videoId: String
)
