/*
 * Describes the JSON body for sending a message with a bundle of media. Each Kotlin property is
 * mapped to its wire key through Gson's SerializedName. The media list is the only field that must
 * be supplied. Every other field is nullable and defaults to null, except the text, which defaults
 * to an empty string.
 */
package com.valvodor.loyalfanscreator.messagecomposerlib.model

import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.releaseformslib.model.TagsReleaseFormsBody
import com.google.gson.annotations.SerializedName

import java.time.LocalDateTime

/**
 * hasAddons and addons are var rather than val, so a caller can set the add-on fields on an
 * instance that is already built. The other fields stay fixed and change only through copy.
 */
data class NewBundleMessageBody(
    @SerializedName("message") val textMessage:String? = "",
    @SerializedName("lcm") val isLocked: Boolean? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("media") val bundleMedias: List<NewBundleMediaBody>,
    @SerializedName("tags_release_forms") val tagsReleaseForms: List<TagsReleaseFormsBody>? = null,
    @SerializedName("crawled_url") val crawlData: CrawlData? = null,
    @SerializedName("request_id") val messageId: String? = null,
    @SerializedName("to_uid") val toUserId: String? = null,
    @SerializedName("type") val audience: String? = null,
    @SerializedName("exclude_uids") val excludedUsersIds: List<String>? = null,
    @SerializedName("to_uids") val toUsersIds: List<String>? = null,
    @SerializedName("scheduled_at") val scheduledAt: LocalDateTime? = null,
    @SerializedName("timezone") val timezone: String? = null,
    @SerializedName("has_addons") var hasAddons: Boolean? = null,
    @SerializedName("addons") var addons: MessageAddonBody? = null,
    @SerializedName("scheduled_event_uid") val scheduledMessageId: String? = null,
    @SerializedName("parent_message_id") val parentMessageId: String? = null,
    @SerializedName("expiration_date") val expirationDate: String? = null
)
