/*
 * Holds one conversation as parsed by Gson from JSON keys such as "last_message" and "partner",
 * made Parcelable so it can travel between Android components. toConversationV1 flattens it into
 * the older Conversation model.
 */
package com.valvodor.loyalfanscreator.conversationlib.entity

import android.os.Parcelable
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.conversationlib.entity.LastMessage.Companion.toLastMessageDetails
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessagePricing
import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime

/**
 * messagePrice is the only property with a default (null), so Kotlin callers may leave it out.
 */
@Parcelize
data class ConversationV2(
    @SerializedName("mute") var mute: Boolean,
    @SerializedName("block") var block: Boolean,
    @SerializedName("blocked") var blocked: Boolean,
    @SerializedName("message_pricing") var messagePrice: MessagePricing? = null,
    @SerializedName("read") var read: Boolean,
    @SerializedName("last_message") var lastMessage: LastMessage?,
    @SerializedName("partner") val partner: User,
) : Parcelable {
    companion object {
        /**
         * Flags and partner are copied as they are. Without a lastMessage, the uid becomes empty,
         * hasImage false, lastMessageAt LocalDateTime.MIN and lastMessageDetails null. hasImage
         * reads the single hasMedia flag, which also falls back to false when null. Video, audio
         * and GIF are always false.
         */
        fun ConversationV2.toConversationV1(): Conversation =
            Conversation(
                partnerSlug = partner.slug,
                mute = mute,
                block = block,
                blocked = blocked,
                read = read,
                lastMessage = lastMessage?.message,
                lastMessageUid = lastMessage?.uid ?: "",
                hasImage = lastMessage?.hasMedia ?: false,
                hasVideo = false,
                hasAudio = false,
                hasGif = false,
                messagePrice = messagePrice,
                lastMessageAt = lastMessage?.sentAt ?: LocalDateTimeModel(LocalDateTime.MIN),
                partner = partner,
                lastMessageDetails = lastMessage?.run { lastMessage?.toLastMessageDetails() }
            )
    }
}
