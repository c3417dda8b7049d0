/*
 * Pairs one reaction with the IDs of users who gave it, mapped from JSON keys "reaction" and
 * "users".
 */
package com.valvodor.loyalfanscreator.conversationmedialib.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageReactionsResponse(
    @SerializedName("reaction") val reaction: String,
    @SerializedName("users") val userIds: List<String>
) : Parcelable
