/*
 * Read-only Gson model of four block flags, under the same JSON keys that BlockStatus uses.
 */
package com.valvodor.loyalfanscreator.userlib.model

import com.google.gson.annotations.SerializedName

data class BlockedStatuses(
    @SerializedName("cams") val liveBlocked: Boolean,
    @SerializedName("general") val completeBlocked: Boolean,
    @SerializedName("message") val messageBlocked: Boolean,
    @SerializedName("social") val socialBlocked: Boolean
)
