/*
 * Describes a video post from a timeline as a JSON-mapped value, with Gson filling each property
 * from the key named in its @SerializedName annotation. VideoPostModel holds the post's flags,
 * text, pricing, dates and owner. It nests VideoObject for the clip itself, which in turn nests
 * Size for the clip's dimensions. Data flows one way, from parsed JSON into these read-only
 * properties, and no class holds logic, shared state or a required call order.
 */
package com.valvodor.loyalfanscreator.postlib.model.timeline

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.postlib.model.PostComments
import com.valvodor.loyalfanscreator.postlib.model.PostPrivacy
import com.valvodor.loyalfanscreator.postlib.model.PostReaction
import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable except owner, so callers must handle null for any other key the
 * response leaves out. Properties typed Any?, such as price, oldPrice, discountExpireAt and
 * expiring, take whatever JSON shape arrives. With Gson's default handling a number becomes a
 * Double and an object becomes a map, so readers must check the runtime type before use. As a data
 * class, its equality, hashCode and copy cover all constructor properties.
 */
data class VideoPostModel(
        @SerializedName("audio")
        val audio: Boolean?,
        @SerializedName("been_live")
        val beenLive: Boolean?,
        @SerializedName("blocked")
        val blocked: Boolean?,
        @SerializedName("can_buy")
        val canBuy: Boolean?,
        @SerializedName("can_comment")
        val canComment: Boolean?,
        @SerializedName("can_delete")
        val canDelete: Boolean?,
        @SerializedName("can_edit")
        val canEdit: Boolean?,
        @SerializedName("can_like")
        val canLike: Boolean?,
        @SerializedName("can_react")
        val canReact: Boolean?,
        @SerializedName("can_report")
        val canReport: Boolean?,
        @SerializedName("can_see")
        val canSee: Boolean?,
        @SerializedName("can_tip")
        val canTip: Boolean?,
        @SerializedName("comments")
        val comments: PostComments?,
        @SerializedName("content")
        val content: String?,
        @SerializedName("content_length")
        val contentLength: Int?,
        @SerializedName("created_at")
        val createdAt: LocalDateTimeModel?,
        @SerializedName("discount_expire_at")
        val discountExpireAt: Any?,
        @SerializedName("discount_percent")
        val discountPercent: Int?,
        @SerializedName("expiring")
        val expiring: Any?,
        @SerializedName("gif")
        val gif: Boolean?,
        @SerializedName("is_bought")
        val isBought: Boolean?,
        @SerializedName("is_live")
        val isLive: Boolean?,
        @SerializedName("meta")
        val meta: Boolean?,
        @SerializedName("old_price")
        val oldPrice: Any?,
        @SerializedName("original_content")
        val originalContent: String?,
        @SerializedName("owner")
        val owner: User,
        @SerializedName("photo")
        val photo: Boolean?,
        @SerializedName("price")
        val price: Any?,
        @SerializedName("privacy")
        val privacy: PostPrivacy?,
        @SerializedName("reacted")
        val reacted: String?,
        @SerializedName("reactions")
        val reactions: PostReaction?,
        @SerializedName("short_url")
        val shortUrl: String?,
        @SerializedName("slug")
        val slug: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("total_tips")
        val totalTips: Double?,
        @SerializedName("uid")
        val uid: String?,
        @SerializedName("updated_at")
        val updatedAt: LocalDateTimeModel?,
        @SerializedName("video")
        val video: Boolean?,
        @SerializedName("video_object")
        val videoObject: VideoObject?
) {
    // Filled from the post's "video_object" key. It is a nested class, not an inner one, so it can
    // be built without a VideoPostModel instance. Its VR and trailer VR fields are typed Any? and
    // need the same runtime type checks as the outer untyped fields. Its uid is read from its own
    // JSON object and is separate from the post's uid.
    data class VideoObject(
            @SerializedName("duration")
            val duration: Int?,
            @SerializedName("is_vr")
            val isVr: Boolean?,
            @SerializedName("mime")
            val mime: String?,
            @SerializedName("orientation")
            val orientation: String?,
            @SerializedName("poster")
            val poster: String?,
            @SerializedName("preview_option")
            val previewOption: String?,
            @SerializedName("size")
            val size: Size?,
            @SerializedName("trailer_is_vr")
            val trailerIsVr: Boolean?,
            @SerializedName("trailer_vr_format")
            val trailerVrFormat: Any?,
            @SerializedName("trailer_vr_type")
            val trailerVrType: Any?,
            @SerializedName("uid")
            val uid: String?,
            @SerializedName("video_trailer")
            val videoTrailer: String?,
            @SerializedName("video_url")
            val videoUrl: String?,
            @SerializedName("video_vr")
            val videoVr: Any?,
            @SerializedName("views")
            val views: Int?,
            @SerializedName("vr_format")
            val vrFormat: Any?,
            @SerializedName("vr_type")
            val vrType: Any?
    ) {
        /**
         * Height and width are both nullable Ints, so a ratio can only be derived once both are
         * present and width is non-zero. For example, height 1920 and width 1080 give 1920 / 1080
         * ≈ 1.78.
         */
        data class Size(
                @SerializedName("height")
                val height: Int?,
                @SerializedName("width")
                val width: Int?
        )
    }
}
