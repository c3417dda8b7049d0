/*
 * Describes a conversation-details reply parsed with Gson from JSON keys named in @SerializedName:
 * request status, mute, online, block and read flags, the partner, message pricing, a page of
 * messages and the token for the next page.
 */
package com.valvodor.loyalfanscreator.conversationmedialib.response

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.userlib.model.User
import com.valvodor.loyalfanscreator.userlib.model.v2.UserLists
import com.google.gson.annotations.SerializedName

/**
 * The flag fields are var, so they can be changed on the parsed object. The false defaults apply
 * when Kotlin code calls the constructor. The JSON key "mid_token" fills nextPageToken.
 */
data class ConversationDetailsResponse(
        @SerializedName("success") val success: Boolean,
        @SerializedName("httpCode") val httpCode: Int,
        @SerializedName("mid") val mId: String?,
        @SerializedName("mute") var isMute: Boolean,
        @SerializedName("is_online") var isOnline: Boolean,
        @SerializedName("blocked") var isBlocked: Boolean? = false,
        @SerializedName("block") var isBlock: Boolean? = false,
        @SerializedName("read") var isRead: Boolean? = false,
        @SerializedName("seen_at") val seenAt: LocalDateTimeModel?,
        @SerializedName("partner") val partner: User,
        @SerializedName("message_pricing") val messagePricing: MessagePricing,
        @SerializedName("messages") val messages: List<MessageResponse>,
        @SerializedName("mid_token") val nextPageToken: String?,
        @SerializedName("user_lists") val userLists: List<UserLists>?
)
