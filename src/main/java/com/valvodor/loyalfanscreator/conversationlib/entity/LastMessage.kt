/*
 * Describes a conversation's latest message as Gson-mapped, parcelable data and derives a
 * LastMessageDetails from it, which ConversationV2.toConversationV1 uses.
 */
package com.valvodor.loyalfanscreator.conversationlib.entity

import android.os.Parcelable
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only uid is non-null; the other fields may be null, so callers supply their own defaults.
 */
@Parcelize
data class LastMessage(
    @SerializedName("uid") val uid: String,
    @SerializedName("own") val own: Boolean?,
    @SerializedName("message") val message: String?,
    @SerializedName("is_seen") val isSeen: Boolean?,
    @SerializedName("is_seen_partner") val isSeenPartner: Boolean?,
    @SerializedName("sent_at") val sentAt: LocalDateTimeModel?,
    @SerializedName("has_media") val hasMedia: Boolean?,
    @SerializedName("has_tips") val hasTips: Boolean?
) : Parcelable {
    companion object {
        /**
         * Keeps uid, own, isSeenPartner, hasMedia and hasTips unchanged, nulls included, and drops
         * message, isSeen and sentAt.
         */
        fun LastMessage.toLastMessageDetails() =
            LastMessageDetails(
                uid = uid,
                own = own,
                isSeenPartner = isSeenPartner,
                hasMedia = hasMedia,
                hasTips = hasTips
            )
    }
}
