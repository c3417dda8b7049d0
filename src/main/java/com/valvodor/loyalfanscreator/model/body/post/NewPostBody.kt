/*
 * Holds the JSON request body for a new post, which Gson serializes, with @SerializedName mapping
 * each Kotlin property to its snake_case key. Only content, title and privacy rule must be
 * supplied. Every other field is optional and defaults to null, except privacy_coverage, which
 * defaults to "all". Nested types carry structured parts such as the poll, fundraising,
 * capabilities, audio and discount price rules.
 */
package com.valvodor.loyalfanscreator.model.body.post

import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.releaseformslib.model.TagsReleaseFormsBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.DiscountModelBody
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * Gson's default settings leave out null fields, so callers set only the keys that apply. The
 * expire date is sent as a preformatted string, but schedule_post_at is a LocalDateTime whose JSON
 * form depends on how Gson is configured.
 */
data class NewPostBody(
    @SerializedName("content")
    val postContent: String,

    @SerializedName("title")
    val postTitle: String,

    @SerializedName("privacy_rule")
    val privacyRule: String,

    @SerializedName("price")
    val postPrice: Double? = null,

    @SerializedName("schedule_post_at")
    val schedulePostAt: LocalDateTime? = null,

    @SerializedName("timezone")
    val timezone: String? = null,

    @SerializedName("crawled_url")
    val crawlData: CrawlData? = null,

    @SerializedName("privacy_coverage")
    val privacyCoverage: String = "all",

    @SerializedName("poll")
    val postPoll: CreatePostPoll? = null,

    @SerializedName("fundraising")
    val postFundraising: CreatePostFundraising? = null,

    @SerializedName("uid")
    val postId: String? = null,

    @SerializedName("hashtags")
    val hashtags: List<String>? = null,

    @SerializedName("capabilities")
    val postCapabilities: NewPostCapabilities? = null,

    @SerializedName("tweet")
    val tweet: String? = null,

    @SerializedName("can_download_original")
    val canDownloadOriginalVideo: Boolean? = null,

    @SerializedName("audio_preview")
    val audioPreview: AudioPost? = null,

    @SerializedName("audio_cover")
    val audioCover: AudioPost? = null,

    @SerializedName("remove_audio_cover")
    val removeAudioCover: Boolean? = null,

    @SerializedName("remove_audio_preview")
    val removeAudioPreview: Boolean? = null,

    @SerializedName("preview_option")
    val previewOption: String? = null,

    @SerializedName("price_rules")
    val discounts: List<DiscountModelBody>? = null,

    @SerializedName("labels")
    val labels: List<Int>? = null,

    @SerializedName("tags_release_forms")
    val tagsReleaseForms: List<TagsReleaseFormsBody>? = null,

    @SerializedName("expire_at")
    val expireAtDateAsString: String? = null,
)
