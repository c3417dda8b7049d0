/*
 * Gson-mapped payload of an automation message, holding its text, an optional request id, an LCM
 * flag, media and an expiration date.
 */
package com.valvodor.loyalfanscreator.messagecomposerlib.model

import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageMediaResponse
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * Only message has no default, so requestId, mediaList and expirationDate fall back to null and
 * isLcm falls back to false.
 */
data class MessageAutomationsPayloadResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("request_id")
    val requestId: String? = null,
    @SerializedName("lcm")
    val isLcm: Boolean = false,
    @SerializedName("media")
    val mediaList: List<MessageMediaResponse>? = null,
    @SerializedName("expiration_date")
    val expirationDate: LocalDateTime? = null,
)
