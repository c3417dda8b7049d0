/*
 * Holds the request body for creating a story. The SerializedName annotations map each property to
 * its Gson JSON key. Optional parts default to null, and the sticker list defaults to empty.
 */
package com.valvodor.loyalfanscreator.createstorylib.model

import com.google.gson.annotations.SerializedName

data class CreateStoryBody(
    @SerializedName("file")
    val fileName: String,
    @SerializedName("media_type")
    val mediaType: String,
    @SerializedName("file_with_overlays_only")
    val fileOverlay: String? = null,
    @SerializedName("overlay_data")
    val overlayData: List<CreateStoryGradientOverlayData>? = null,
    @SerializedName("stickers_positioning")
    val stickerPositioning: List<CreateStoryStickerPositioningData> = emptyList(),
    @SerializedName("video")
    val videoData: CreateStoryVideoData? = null,
)
