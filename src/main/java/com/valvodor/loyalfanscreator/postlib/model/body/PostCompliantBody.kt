/*
 * Gson request body with a post's privacy rule and optional publishing settings: price,
 * capabilities, tweet text, original-download permission, schedule, labels, release-form tags and
 * expiry.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import com.valvodor.loyalfanscreator.postlib.model.NewPostCapabilities
import com.valvodor.loyalfanscreator.releaseformslib.model.TagsReleaseFormsBody
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * Only uid and privacyRule must be given; coverage defaults to "all" and the rest to null, which
 * Gson's default settings leave out. The schedule is a LocalDateTime, but expiry goes as a
 * ready-made string.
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
