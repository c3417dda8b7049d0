/*
 * Describes the broadcast endpoint nested inside NgsBroadcastResponse: its id, node and URL, plus
 * an expiresAt time held as a zone-less LocalDateTime.
 */
package com.valvodor.loyalfanscreator.userlib.response

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

data class NgsBroadcastUrlResponse(
    @SerializedName("broadcastId") val broadcastId: String,
    @SerializedName("broadcastNode") val broadcastNode: String,
    @SerializedName("broadcastUrl") val broadcastUrl: String,
    @SerializedName("expiresAt") val expiresAt: LocalDateTime,
)
