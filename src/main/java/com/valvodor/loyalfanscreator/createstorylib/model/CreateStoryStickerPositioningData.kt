/*
 * Sticker placement for Gson: x, y, width and height are strings, rotation is an Int, and the
 * video target sits under key target.
 */
package com.valvodor.loyalfanscreator.createstorylib.model

import com.google.gson.annotations.SerializedName

data class CreateStoryStickerPositioningData(
    @SerializedName("x") val x: String,
    @SerializedName("y") val y: String,
    @SerializedName("width") val width: String,
    @SerializedName("height") val height: String,
    @SerializedName("rotation") val rotation: Int,
    @SerializedName("target") val videoTarget: CreateStoryStickerVideoTarget
)
