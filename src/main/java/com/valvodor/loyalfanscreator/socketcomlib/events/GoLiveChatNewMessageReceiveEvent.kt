/*
 * Carries one chat message received in a live room. JSON keys map to fields through
 * SerializedName, and Parcelable lets it pass between Android components. Message type, whisper
 * flag and whisper partner may be null.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Go live member new chat message
 */
@Parcelize
data class GoLiveChatNewMessageReceiveEvent(
    @SerializedName("name") val name: String,
    @SerializedName("uid") val userId: String,
    @SerializedName("slug") val userSlug: String,
    @SerializedName("message") val newMessage: String,
    @SerializedName("profilePicture") val pictureUrl: String,
    @SerializedName("type") val messageType: String?,
    @SerializedName("whisper") val isWhisper: Boolean?,
    @SerializedName("partner")  val whisperUser: GoLiveMessageUser?,
    @SerializedName("from_room")  val fromRoomId: String? = null
): Parcelable {
    /**
     * Known messageType values; compare against these constants rather than repeating the strings.
     */
    companion object {
        const val MESSAGE_TYPE = "message"
        const val TIP_TYPE = "tip"
    }
}
