/*
 * Conversation holds one chat with a partner: Gson fills it from JSON keys, Android passes it
 * between components as a Parcelable, and new copies come either from a socket NewMessageEvent or
 * from a ConversationDetailsResponse. writeToParcel and Creator.createFromParcel share one fixed
 * field order. Changing either one without the other shifts every later read. The companion object
 * holds the database table and column names, plus the CREATOR that Android looks up.
 */
package com.valvodor.loyalfanscreator.conversationlib.entity

import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.conversationmedialib.response.ConversationDetailsResponse
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessagePricing
import com.valvodor.loyalfanscreator.socketcomlib.events.NewMessageEvent
import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

data class Conversation(
    var partnerSlug: String,

    @SerializedName("mute")
    var mute: Boolean,

    @SerializedName("block")
    var block: Boolean,

    @SerializedName("blocked")
    var blocked: Boolean,

    @SerializedName("read")
    var read: Boolean,

    @SerializedName("last_message")
    var lastMessage: String?,

    @SerializedName("last_message_uid")
    val lastMessageUid: String,

    @SerializedName("has_images")
    var hasImage: Boolean,

    @SerializedName("has_videos")
    var hasVideo: Boolean,

    @SerializedName("has_audios")
    var hasAudio: Boolean,

    @SerializedName("has_gifs")
    var hasGif: Boolean,

    @SerializedName("message_pricing")
    var messagePrice: MessagePricing? = null,

    @SerializedName("last_message_at")
    var lastMessageAt: LocalDateTimeModel?,

    @SerializedName("partner")
    val partner: User,

    val lastMessageDetails: LastMessageDetails? = null
): Parcelable {

    /**
     * Booleans go out as 1 or 0 ints and come back as true when nonzero. Nullable parcelables such
     * as messagePrice and lastMessageAt are written as they are.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(partnerSlug)
        dest.writeInt(if(mute) 1 else 0)
        dest.writeInt(if(block) 1 else 0)
        dest.writeInt(if(blocked) 1 else 0)
        dest.writeInt(if(read) 1 else 0)
        dest.writeString(lastMessage)
        dest.writeString(lastMessageUid)
        dest.writeInt(if(hasImage) 1 else 0)
        dest.writeInt(if(hasVideo) 1 else 0)
        dest.writeInt(if(hasAudio) 1 else 0)
        dest.writeInt(if(hasGif) 1 else 0)
        dest.writeParcelable(messagePrice, flags)
        dest.writeParcelable(lastMessageAt, flags)
        dest.writeParcelable(partner, flags)
        // A 0 or 1 marker comes before the optional details. createFromParcel reads this marker
        // and only parses a LastMessageDetails after a nonzero one.
        if(lastMessageDetails==null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            lastMessageDetails.writeToParcel(dest, flags)
        }
    }

    /**
     * Returns 0, meaning no special contents such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds a copy for a new message, keeping partner, mute, block, blocked and messagePrice
     * unchanged. isRead sets both read and the details' isSeenPartner, and lastMessageAt becomes
     * the current time. hasMedia is true if any one of the four media flags is set. For example,
     * an event with only hasGif true gives hasMedia true.
     */
    fun getUpdatedConversation(event: NewMessageEvent, isRead: Boolean, isOwn: Boolean): Conversation {
        return copy(
            read = isRead,
            lastMessage = event.newMessage,
            lastMessageUid = event.messageId,
            hasImage = event.hasImage,
            hasVideo = event.hasVideo,
            hasAudio = event.hasAudio,
            hasGif = event.hasGif,
            lastMessageAt = lastMessageAt?.copy(LocalDateTime.now())?: LocalDateTimeModel(LocalDateTime.now()),
            lastMessageDetails = LastMessageDetails(
                uid = event.messageId,
                own = isOwn,
                isSeenPartner = isRead,
                hasMedia = (event.hasAudio||event.hasGif||event.hasImage||event.hasVideo),
                hasTips = event.hasTips
            )
        )
    }

    class Creator : Parcelable.Creator<Conversation> {
        override fun createFromParcel(parcel: Parcel): Conversation {
            // Arguments follow the write order position by position. The !! on partnerSlug,
            // lastMessageUid and partner throws a NullPointerException if those values come back
            // null.
            return Conversation(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readParcelable(Conversation::class.java.classLoader),
                parcel.readParcelable(Conversation::class.java.classLoader),
                parcel.readParcelable(Conversation::class.java.classLoader)!!,
                parcel.readInt().takeIf { it != 0 }?.let { LastMessageDetails.CREATOR.createFromParcel(parcel) }
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Conversation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val GHOST_CONVERSATION_ID = "ghost-conversation-id"

        /**
         * These column names are separate from the Gson keys. For example, the last message id
         * column is last_message_id, while its JSON key is last_message_uid.
         */
        const val TABLE_NAME = "conversations"
        const val SLUG_COLUMN_NAME = "conversation_partner_slug"
        const val IS_MUTE_COLUMN_NAME = "mute"
        const val IS_BLOCK_COLUMN_NAME = "block"
        const val IS_BLOCKED_COLUMN_NAME = "blocked"
        const val IS_READ_COLUMN_NAME = "read"
        const val LAST_MESSAGE_COLUMN_NAME = "last_message"
        const val LAST_MESSAGE_ID_COLUMN_NAME = "last_message_id"
        const val HAS_IMAGE_COLUMN_NAME = "has_image"
        const val HAS_VIDEO_COLUMN_NAME = "has_video"
        const val HAS_AUDIO_COLUMN_NAME = "has_audio"
        const val HAS_GIF_COLUMN_NAME = "has_gif"
        const val MESSAGE_PRICE_COLUMN_NAME = "message_price"

        @JvmField
        val CREATOR: Parcelable.Creator<Conversation> = Creator()

        /**
         * Builds a conversation that has no last message yet, so read is true, the text and id are
         * empty strings, every media flag is false and lastMessageDetails stays null. A null
         * isBlock or isBlocked becomes false. A missing seenAt becomes LocalDateTime.MIN, the
         * earliest possible time.
         */
        fun fromConversationDetailsResponse(model: ConversationDetailsResponse): Conversation {
            return Conversation(
                partnerSlug = model.partner.slug,
                mute = model.isMute,
                block = model.isBlock?:false,
                blocked = model.isBlocked?:false,
                read = true,
                lastMessage = "",
                lastMessageUid = "",
                hasImage = false,
                hasVideo = false,
                hasAudio = false,
                hasGif = false,
                messagePrice = model.messagePricing,
                lastMessageAt = model.seenAt?: LocalDateTimeModel(date = LocalDateTime.MIN),
                partner = model.partner
            )
        }
    }
}
