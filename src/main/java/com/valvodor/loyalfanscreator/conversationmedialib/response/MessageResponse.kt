/*
 * Holds one chat message as received in JSON, with the Gson annotations tying each JSON key to a
 * Kotlin property. Flags for media, tips, calls, addons, lock state and expiry sit beside the
 * nested media, reactions, addons and call details objects.
 */
package com.valvodor.loyalfanscreator.conversationmedialib.response

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * Several property names differ from their keys, such as has_videos to hasVideo, call_details to
 * videoCallDetails and request_id to messageRequestId, so search by the JSON key. The
 * parentMessage field is of this same type, so replies nest as deep as the JSON does. If Gson
 * builds the object with no instance creator registered, it skips the constructor, so a missing
 * key leaves null or false and the Kotlin default values are not applied.
 */
data class MessageResponse(
    @SerializedName("uid") val uId: String,
    @SerializedName("mid") val mId: String,
    @SerializedName("can_delete") val canDelete: Boolean,
    @SerializedName("created_at") val createdAt: LocalDateTimeModel,
    @SerializedName("has_images") val hasImages: Boolean,
    @SerializedName("has_videos") val hasVideo: Boolean,
    @SerializedName("has_audios") val hasAudio: Boolean,
    @SerializedName("has_gifs") val hasGif: Boolean,
    @SerializedName("media") val media: List<MessageMediaResponse>? = null,
    @SerializedName("has_tips") val hasTips: Boolean,
    @SerializedName("tips_value") val tipsValue: Double,
    @SerializedName("tips_gross_value") val tipsGrossValue: Double,
    @SerializedName("own") val own: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("original_message") val originalMessage: String?,
    @SerializedName("is_lcm") val isLcm: Boolean,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("is_locked") val isLocked: Boolean,
    @SerializedName("seen_at") val seenAt: LocalDateTimeModel?,
    @SerializedName("user") val user: User,
    @SerializedName("is_missed_call") val isMissedCall: Boolean? = false,
    @SerializedName("is_video_call") val isVideoCall: Boolean? = false,
    @SerializedName("call_details") val videoCallDetails: MessageVideoCallDetails? = null,
    @SerializedName("has_addons") val hasAddons: Boolean,
    @SerializedName("addons") val addons: MessageAddonsResponse? = null,
    @SerializedName("request_id") val messageRequestId: String? = null,
    @SerializedName("reactions") val messageReactions: List<MessageReactionsResponse>? = null,
    @SerializedName("parent_message") val parentMessage: MessageResponse? = null,
    @SerializedName("is_deleted") val isDeleted: Boolean? = null,
    @SerializedName("expiration_date") val expirationDate: LocalDateTime? = null,
    @SerializedName("is_expired") val isExpired: Boolean? = null,
)
