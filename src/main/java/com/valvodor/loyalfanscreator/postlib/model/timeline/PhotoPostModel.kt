/*
 * Holds one timeline photo parsed from JSON, with each property bound to its snake_case key
 * through Gson's SerializedName. Photos that share a post_uid belong to one post, and toPostModels
 * merges them into it.
 */
package com.valvodor.loyalfanscreator.postlib.model.timeline

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.postlib.model.PostComments
import com.valvodor.loyalfanscreator.postlib.model.PostPrivacy
import com.valvodor.loyalfanscreator.postlib.model.PostReaction
import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName

/**
 * Every property except owner is nullable, so a key missing from the response leaves it null. The
 * converter then fills most of these nulls with false, 0.0 or an empty string.
 */
data class PhotoPostModel(
    @SerializedName("blocked")
    val blocked: Boolean?,
    @SerializedName("can_comment")
    val canComment: Boolean?,
    @SerializedName("can_react")
    val canReact: Boolean?,
    @SerializedName("can_see")
    val canSee: Boolean?,
    @SerializedName("comments")
    val comments: PostComments?,
    @SerializedName("created_at")
    val createdAt: LocalDateTimeModel?,
    @SerializedName("images")
    val imageSizeModel: ImageSizeModel?,
    @SerializedName("owner")
    val owner: User,
    @SerializedName("post_total_photos")
    val postTotalPhotos: Int?,
    @SerializedName("post_uid")
    val postUid: String?,
    @SerializedName("privacy")
    val privacy: PostPrivacy?,
    @SerializedName("reacted")
    val reacted: Boolean?,
    @SerializedName("reactions")
    val reactions: PostReaction?,
    @SerializedName("total_tips")
    val totalTips: Double?,
    @SerializedName("uid")
    val uid: String?
)
