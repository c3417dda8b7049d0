/*
 * Describes the JSON body for creating an episode in a series, which Gson serializes with each
 * property under the snake_case key given in its SerializedName annotation.
 */
package com.valvodor.loyalfanscreator.imagestorelib.model.request

import com.valvodor.loyalfanscreator.imagestorelib.model.common.ImageUploadObject
import com.google.gson.annotations.SerializedName

/**
 * Only seriesUid, title and content have no default. Type, privacyRule and privacyCoverage fall
 * back to fixed strings, while position, scheduledAt, images, cover and capabilities default to
 * null.
 */
data class CreateSeriesEpisodeBody(
    @SerializedName("series_uid")
    val seriesUid: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("type")
    val type: String = "episode",
    @SerializedName("position")
    val position: Int? = null,
    @SerializedName("scheduled_at")
    val scheduledAt: String? = null,
    @SerializedName("images")
    val images: List<ImageUploadObject>? = null,
    @SerializedName("cover")
    val cover: ImageUploadObject? = null,
    @SerializedName("privacy_rule")
    val privacyRule: String = "STORE",
    @SerializedName("privacy_coverage")
    val privacyCoverage: String = "all",
    @SerializedName("capabilities")
    val capabilities: Map<String, Boolean>? = null
)
