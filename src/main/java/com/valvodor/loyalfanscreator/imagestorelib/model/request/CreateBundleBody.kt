/*
 * Describes the JSON body for creating a priced bundle, which Gson serializes with each property
 * under the snake_case key given in its SerializedName annotation.
 */
package com.valvodor.loyalfanscreator.imagestorelib.model.request

import com.valvodor.loyalfanscreator.imagestorelib.model.common.ImageUploadObject
import com.valvodor.loyalfanscreator.releaseformslib.model.TagsReleaseFormsBody
import com.google.gson.annotations.SerializedName

/**
 * Title, content, images and price must be given, and the images list may be empty. Image may be
 * null, while hashtags, the schedule time, timezone and release-form tags default to null when
 * left out.
 */
data class CreateBundleBody(
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("image")
    val image: ImageUploadObject?,
    @SerializedName("images")
    val images: List<ImageUploadObject>,
    @SerializedName("price")
    val price: Double,
    @SerializedName("hashtags")
    val hashtags: List<String>? = null,
    @SerializedName("schedule_post_at")
    val schedulePostAt: String? = null,
    @SerializedName("timezone")
    val timezone: String? = null,
    @SerializedName("tags_release_forms")
    val tagsReleaseForms: List<TagsReleaseFormsBody>? = null
)
