/*
 * Gson-mapped answer to an invitation, naming the user. mode defaults to "private" when the object
 * is built in Kotlin.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class InvitationResponseEvent(
    @SerializedName("user")
    val user: PrivateInvitationEvent,
    @SerializedName("mode")
    val mode: String = "private"
)
