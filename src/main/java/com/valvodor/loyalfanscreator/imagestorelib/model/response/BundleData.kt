/*
 * Describes one bundle as decoded by Gson: title, content, price, hashtags, cover image, photos,
 * creation time and reactions. Each JSON key comes from a SerializedName annotation.
 */
package com.valvodor.loyalfanscreator.imagestorelib.model.response

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.postlib.model.PostReaction
import com.valvodor.loyalfanscreator.userlib.model.ImageModel
import com.google.gson.annotations.SerializedName

/**
 * The JSON key photos fills images, whose own photos key holds the list, so the payload nests
 * photos inside photos. Nullable fields default to null when built in Kotlin.
 */
data class BundleData(
    @SerializedName("uid")
    val uid: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("original_content")
    val originalContent: String?=null,
    @SerializedName("price")
    val price: Double,
    @SerializedName("hashtags")
    val hashtags: List<String>? = null,
    @SerializedName("image")
    val image: ImageModel,
    @SerializedName("photos")
    val images: BundleImageData,
    @SerializedName("created_at")
    val createdAt: LocalDateTimeModel,
    @SerializedName("reactions")
    val reactions: PostReaction? = null,
    @SerializedName("reacted")
    val reacted: String?=null
)
