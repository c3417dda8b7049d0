/*
 * Defines the request body for creating an image post, with each property mapped to a snake_case
 * JSON key through Gson's SerializedName annotation. Content, title and privacy rule are the only
 * required values.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.postlib.model.CreatePostFundraising
import com.valvodor.loyalfanscreator.postlib.model.CreatePostPoll
import com.valvodor.loyalfanscreator.postlib.model.NewPostCapabilities
import com.valvodor.loyalfanscreator.releaseformslib.model.TagsReleaseFormsBody
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * Every other property defaults to null except privacyCoverage, which defaults to "all". The two
 * time fields use different types: schedulePostAt is a LocalDateTime, while the expiry goes under
 * "expire_at" as a preformatted string. Poll, fundraising, capabilities and release-form tags are
 * nested objects.
 */
data class NewImagePostBody(
    @SerializedName("content") val postContent: String,
    @SerializedName("title") val postTitle: String,
    @SerializedName("privacy_rule") val privacyRule: String,
    @SerializedName("price") val postPrice: Double? = null,
    @SerializedName("schedule_post_at") val schedulePostAt: LocalDateTime? = null,
    @SerializedName("timezone") val timezone: String? = null,
    @SerializedName("images") val postImages: List<ImagePost>? = null,
    @SerializedName("crawled_url") val crawlData: CrawlData? = null,
    @SerializedName("privacy_coverage") val privacyCoverage: String = "all",
    @SerializedName("poll") val postPoll: CreatePostPoll?=null,
    @SerializedName("fundraising") val postFundraising: CreatePostFundraising?=null,
    @SerializedName("uid") val postId: String?=null,
    @SerializedName("capabilities") val postCapabilities : NewPostCapabilities?=null,
    @SerializedName("tweet") val tweet: String? = null,
    @SerializedName("labels") val labels: List<Int>? = null,
    @SerializedName("tags_release_forms") val tagsReleaseForms: List<TagsReleaseFormsBody>? = null,
    @SerializedName("expire_at") val expireAtDateAsString: String? = null,
)
