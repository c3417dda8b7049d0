/*
 * Describes a series draft as one Gson-mapped object: its text, price, hashtags, two images,
 * episodes and release-form tags.
 */
package com.valvodor.loyalfanscreator.imagestorelib.model.request

import com.valvodor.loyalfanscreator.imagestorelib.model.common.ImageUploadObject
import com.valvodor.loyalfanscreator.releaseformslib.model.TagsReleaseFormsBody
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null. With Gson's default settings, null properties
 * are omitted, so a draft can carry only the fields that are set.
 */
data class SaveSeriesDraftBody(
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("hashtags") val hashtags: List<String>? = null,
    @SerializedName("image") val image: ImageUploadObject? = null,
    @SerializedName("cover") val cover: ImageUploadObject? = null,
    @SerializedName("episodes") val episodes: List<SaveSeriesDraftEpisodeBody>? = null,
    @SerializedName("tags_release_forms") val tagsReleaseForms: List<TagsReleaseFormsBody>? = null
)
