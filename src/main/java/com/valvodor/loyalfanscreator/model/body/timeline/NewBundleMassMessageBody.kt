/*
 * Gson-serialized body for sending a mass message bundle: text, price, recipient and excluded user
 * ids, post audience, an optional schedule with timezone and event uid, and an addon.
 */
package com.valvodor.loyalfanscreator.model.body.timeline

import com.valvodor.loyalfanscreator.model.body.massmessage.MassMessagePostAudience
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * Every field has a default, so callers set only what they need; hasAddons stays true even when
 * addons is null, and the recipient lists and audience are var, so they can be reassigned after
 * construction.
 */
data class NewBundleMassMessageBody(
    @SerializedName("message") val textMessage: String? = "",
    @SerializedName("price") val price: Double? = null,
    @SerializedName("type") val massMessageType: String? = null,
    @SerializedName("to_uids") var toUsersIds: List<String>? = null,
    @SerializedName("exclude_uids") var excludeUsersIds: List<String>? = null,
    @SerializedName("post_audience") var postAudience: MassMessagePostAudience? = null,
    @SerializedName("scheduled_at") val scheduledAt: LocalDateTime? = null,
    @SerializedName("timezone") val timezone: String? = null,
    @SerializedName("scheduled_event_uid") val scheduledEventId: String? = null,
    @SerializedName("addons") val addons : BundleAddon? = null,
    @SerializedName("has_addons") val hasAddons: Boolean = true,
)
