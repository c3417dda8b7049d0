/*
 * Describes one series as Gson maps it from JSON. SerializedName binds snake_case keys such as
 * original_content, short_url and can_edit to camelCase properties. It nests episodes, images,
 * timestamps, reactions, comments and an owner from other model types.
 */
package com.valvodor.loyalfanscreator.imagestorelib.model.response

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.postlib.model.PostComments
import com.valvodor.loyalfanscreator.postlib.model.PostReaction
import com.valvodor.loyalfanscreator.userlib.model.ImageModel
import com.google.gson.annotations.SerializedName

/**
 * Only uid has no default. Gson can build instances without calling the Kotlin constructor, so a
 * key missing from the JSON leaves its property null instead of the declared default, and a
 * missing uid can arrive as null despite its non-null type.
 */
data class SeriesData(
    @SerializedName("uid")
    val uid: String,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("original_content")
    val originalContent: String? = null,
    @SerializedName("price")
    val price: Double? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("hashtags")
    val hashtags: List<String>? = null,
    @SerializedName("image")
    val image: ImageModel? = null,
    @SerializedName("cover")
    val cover: ImageModel? = null,
    @SerializedName("episodes")
    val episodes: List<EpisodeDataResponse>? = null,
    @SerializedName("created_at")
    val createdAt: LocalDateTimeModel? = null,
    @SerializedName("updated_at")
    val updatedAt: LocalDateTimeModel? = null,
    @SerializedName("reactions")
    val reactions: PostReaction? = null,
    @SerializedName("reacted")
    val reacted: String? = null,
    @SerializedName("comments")
    val comments: PostComments? = null,
    @SerializedName("short_url")
    val shortUrl: String? = null,
    @SerializedName("can_edit")
    val canEdit: Boolean? = null,
    @SerializedName("can_delete")
    val canDelete: Boolean? = null,
    @SerializedName("owner")
    val owner: ImageStoreOwner? = null
)
