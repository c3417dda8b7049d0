/*
 * Carries a video call's duration from JSON key "duration", kept as a raw string and parcelable.
 */
package com.valvodor.loyalfanscreator.conversationmedialib.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageVideoCallDetails(
    @SerializedName("duration") val duration: String
) : Parcelable
