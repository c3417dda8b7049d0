/*
 * Holds a sticker's target video uid and optional slug data; toItemModel substitutes empty slugs
 * when the data is absent.
 */
package com.valvodor.loyalfanscreator.storieslib.model

import com.google.gson.annotations.SerializedName

data class StoryStickerVideoTargetResponse(
    @SerializedName("uid")
    val videoId: String,
    @SerializedName("video")
    val videoData: StoryStickerVideoTargetDataResponse?
)
