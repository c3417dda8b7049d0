/*
 * Holds a post request body for Gson, where each SerializedName maps a Kotlin property to its
 * snake_case JSON key.
 */
package com.valvodor.loyalfanscreator.model.body.post

import com.valvodor.loyalfanscreator.releaseformslib.model.TagsReleaseFormsBody
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * Only postId and privacyRule must be given. privacyCoverage falls back to "all", and every other
 * field defaults to null, which Gson's default settings leave out of the JSON.
 */
data class PostCompliantBody(
    @SerializedName("uid")
    val postId: String,
    @SerializedName("privacy_rule")
    val privacyRule: String,
    @SerializedName("privacy_coverage")
    val privacyCoverage: String = "all",
    @SerializedName("price")
    val postPrice: Double? = null,
    @SerializedName("capabilities")
    val postCapabilities: NewPostCapabilities? = null,
    @SerializedName("tweet")
    val tweet: String? = null,
    @SerializedName("can_download_original")
    val canDownloadOriginalVideo: Boolean? = null,
    @SerializedName("schedule_post_at")
    val schedulePostAt: LocalDateTime? = null,
    @SerializedName("timezone")
    val timezone: String? = null,
    @SerializedName("labels")
    val labels: List<Int>? = null,
    @SerializedName("tags_release_forms")
    val tagsReleaseForms: List<TagsReleaseFormsBody>? = null,
    @SerializedName("expire_at")
    val expireAtDateAsString: String? = null
)
