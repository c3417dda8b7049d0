/*
 * Models a sticker placement as Gson parses it from a response, with every field nullable. Callers
 * should check isValidPosition before calling toItemModel, which converts the placement into the
 * parcelable item model.
 */
package com.valvodor.loyalfanscreator.storieslib.model

import com.google.gson.annotations.SerializedName

data class StoryStickerPositionResponse(
    @SerializedName("x")
    val xPosition: String?,
    @SerializedName("y")
    val yPosition: String?,
    @SerializedName("width")
    val widthP: String?,
    @SerializedName("height")
    val heightP: String?,
    @SerializedName("rotation")
    val rotation: Float?,
    @SerializedName("target")
    val videoTarget: StoryStickerVideoTargetResponse?
) {
    /**
     * Empty strings count as missing, but videoData is not checked, so a valid position may still
     * lack slugs.
     */
    fun isValidPosition() =
        xPosition?.isNotEmpty() == true
                && yPosition?.isNotEmpty() == true
                && widthP?.isNotEmpty() == true
                && heightP?.isNotEmpty() == true
                && rotation != null
                && videoTarget != null

    /**
     * Without a prior true isValidPosition, the !! operators throw NullPointerException. toInt
     * truncates rotation toward zero (45.9 becomes 45, -12.7 becomes -12), and a missing video
     * block gives empty slugs.
     */
    fun toItemModel(): StoryStickerPositionItemModel {
        return StoryStickerPositionItemModel(
            xPosition = xPosition!!,
            yPosition = yPosition!!,
            widthSize = widthP!!,
            heightSize = heightP!!,
            rotation = rotation!!.toInt(),
            videoId = videoTarget!!.videoId,
            videoSlug = videoTarget.videoData?.videoSlug ?: "",
            ownerSlug = videoTarget.videoData?.ownerSlug ?: ""
        )
    }
}
