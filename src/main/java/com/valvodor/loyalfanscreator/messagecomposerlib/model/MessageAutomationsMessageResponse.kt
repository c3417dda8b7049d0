/*
 * Gson-mapped form of one automation message as returned by the server. It holds the uid, creation
 * time, text, flags for LCM, locking and ownership, plus optional price, media and addons.
 */
package com.valvodor.loyalfanscreator.messagecomposerlib.model

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageAddonsResponse
import com.google.gson.annotations.SerializedName

/**
 * The price, mediaList and addons fields are nullable and default to null, so callers must handle
 * their absence, while every other field is non-null in the Kotlin types.
 */
data class MessageAutomationsMessageResponse(
    @SerializedName("uid")
    val id: String,
    @SerializedName("created_at")
    val createdAt: LocalDateTimeModel,
    @SerializedName("message")
    val message: String,
    @SerializedName("is_lcm")
    val isLcm: Boolean,
    @SerializedName("is_locked")
    val isLocked: Boolean,
    @SerializedName("price")
    val price: Double? = null,
    @SerializedName("own")
    val own: Boolean,
    @SerializedName("media")
    val mediaList: List<NewBundleMediaBody>? = null,
    @SerializedName("addons")
    val addons: MessageAddonsResponse? = null
)
