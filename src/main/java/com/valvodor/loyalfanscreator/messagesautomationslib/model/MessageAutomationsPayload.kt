/*
 * Carries an automation message's text, an optional request id, the lcm flag, media and expiry
 * date, which Gson serializes and Android can pass as a Parcelable.
 */
package com.valvodor.loyalfanscreator.messagesautomationslib.model

import android.os.Parcelable
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageMediaResponse
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

/**
 * Only message is required when constructing in code; isLcm defaults to false and the other fields
 * to null.
 */
@Parcelize
data class MessageAutomationsPayload(

    @SerializedName("message")
    val message: String,

    @SerializedName("request_id")
    val requestId: String? = null,

    @SerializedName("lcm")
    val isLcm: Boolean = false,

    @SerializedName("media")
    val mediaList: List<MessageMediaResponse>? = null,

    @SerializedName("expiration_date")
    val expirationDate: LocalDateTime? = null

) : Parcelable
