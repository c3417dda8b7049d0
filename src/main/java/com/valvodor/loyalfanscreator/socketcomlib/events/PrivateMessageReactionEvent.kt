/*
 * Holds a reaction change on a private message as mapped by Gson; every field is nullable, so a
 * key missing from the JSON stays null.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class PrivateMessageReactionEvent(
    @SerializedName("from_user_uid")
    val senderId: String?,
    @SerializedName("message_id")
    val messageId: String?,
    @SerializedName("reaction")
    val reaction: String?,
    @SerializedName("reaction_type")
    val reactionType: String?
) {
    /**
     * These are the known values of reactionType.
     */
    companion object {
        const val REACTION_TYPE_ADD = "add-reaction"
        const val REACTION_TYPE_REMOVE = "remove-reaction"
    }
}
