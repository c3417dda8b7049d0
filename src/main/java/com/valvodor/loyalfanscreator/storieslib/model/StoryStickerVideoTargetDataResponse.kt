/*
 * Holds the owner and video slugs of a sticker's target video, as parsed by Gson.
 */
package com.valvodor.loyalfanscreator.storieslib.model

import com.google.gson.annotations.SerializedName

data class StoryStickerVideoTargetDataResponse(
    @SerializedName("owner_slug")
    val ownerSlug: String,
    @SerializedName("video_slug")
    val videoSlug: String
)
