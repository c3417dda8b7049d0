/*
 * The JSON shape of a story as Gson maps it, with each @SerializedName giving the key for its
 * property. Compared with StoryItemModel, it also carries tips, price and forOwner, and it uses
 * different names for several fields. EMPTY supplies one shared placeholder instance.
 */
package com.valvodor.loyalfanscreator.storieslib.model

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName

data class StoryResponse(
    @SerializedName("uid")
    val id: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("file")
    val resource: String,
    @SerializedName("total_tips")
    val tips: Double,
    @SerializedName("price")
    val price: Double?,
    @SerializedName("forOwner")
    val forOwner: Boolean,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("owner")
    val owner: User?,
    @SerializedName("created_at")
    val createdAt: LocalDateTimeModel?,
    @SerializedName("viewers")
    val viewers: StoryViewersModel,
    @SerializedName("overlay_cover")
    val overlayCover: String?,
    @SerializedName("poster")
    val posterUrl: String?,
    @SerializedName("highlightTitle")
    val highlightTitle: String?,
    @SerializedName("stickers_positioning")
    val stickersPositions: List<StoryStickerPositionResponse>? = null,
){
    companion object {
        /**
         * In this placeholder, strings are empty, tips is zero, forOwner is false and every
         * nullable field is null. Viewers is built from a zero and an empty list.
         */
        val EMPTY = StoryResponse(
            id = "",
            type = "",
            resource = "",
            tips = 0.0,
            price = null,
            forOwner = false,
            duration = null,
            owner = null,
            createdAt = null,
            viewers = StoryViewersModel(0, emptyList()),
            overlayCover = null,
            posterUrl = null,
            highlightTitle = null,
            stickersPositions = null
        )
    }
}
