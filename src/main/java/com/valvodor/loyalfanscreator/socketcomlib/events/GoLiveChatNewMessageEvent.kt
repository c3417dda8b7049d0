package com.valvodor.loyalfanscreator.socketcomlib.events

import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Go live chat new message event
 */
@Keep
@Parcelize
data class GoLiveChatNewMessageEvent(
    @SerializedName("roomId") val roomId: String,
    @SerializedName("message") val newMessage: String,
    @SerializedName("roomToken") val roomToken: String,
    @SerializedName("partner_uid") val memberId: String? = null,
    @SerializedName("whisper") val whisper: Boolean? = null
) : Parcelable
