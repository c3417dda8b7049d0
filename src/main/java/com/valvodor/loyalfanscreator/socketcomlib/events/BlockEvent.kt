/*
 * Gson-mapped payload saying one user blocked or unblocked another, with snake_case JSON keys
 * renamed to Kotlin properties.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class BlockEvent(
    @SerializedName("from_user_id")
    val fromUser: String,
    @SerializedName("to_user_id")
    val toUser: String,
    @SerializedName("type")
    val type: String
) {
    /**
     * Values the type field is expected to hold.
     */
    companion object {
        const val TYPE_BLOCK = "block"
        const val TYPE_UN_BLOCK = "unblock"
    }
}
