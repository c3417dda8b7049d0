/*
 * Gson-mapped incoming chat message event carrying flags for attached media, tips and calls, plus
 * the sender's User; getLastMessage turns it into one-line preview text, preferring the text body
 * and otherwise naming the content type.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageMediaResponse
import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName

data class NewMessageEvent(
    @SerializedName("from_user_id")
    val fromUser: String,
    @SerializedName("to_user_id")
    val toUser: String,
    @SerializedName("mid")
    val messageId: String,
    @SerializedName("uid")
    val userId: String,
    @SerializedName("message")
    val newMessage: String,
    @SerializedName("has_images")
    val hasImage: Boolean,
    @SerializedName("has_videos")
    val hasVideo: Boolean,
    @SerializedName("videos")
    val videos: List<MessageMediaResponse>? = null,
    @SerializedName("has_audios")
    val hasAudio: Boolean,
    @SerializedName("has_gifs")
    val hasGif: Boolean,
    @SerializedName("is_locked")
    val isLocked: Boolean,
    @SerializedName("is_video_call")
    val isVideoCall: Boolean,
    @SerializedName("is_missed_call")
    val isMissedCall: Boolean,
    @SerializedName("can_delete")
    val canDelete: Boolean,
    @SerializedName("has_tips")
    val hasTips: Boolean,
    @SerializedName("user")
    val user: User
) {
    /**
     * Returns the text when it is non-empty; otherwise returns a label for the first true flag in
     * the order tips, image, GIF, video, audio, or an empty string if none is set.
     */
    fun getLastMessage(): String {
        return if (newMessage.isEmpty()) {
            // Tips come before media, so an empty message with both hasTips and hasImage set
            // yields "sent you a tip".
            if (hasTips) {
                "sent you a tip"
            } else if (hasImage) {
                "Image"
            } else if (hasGif) {
                "GIF"
            } else if (hasVideo) {
                "Video"
            } else if (hasAudio) {
                "Audio"
            } else {
                ""
            }
        } else {
            newMessage
        }
    }
}
