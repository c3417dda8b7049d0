package com.valvodor.loyalfanscreator.userlib.model.body

import com.google.gson.annotations.SerializedName

/**
 * Request body for unblocking a user on general.
 * 
 * @param uid Unique identifier of the user to unblock (required)
 * 
 * Example usage:
 * ```
 * val body = UnblockUserOnGeneralBody(
 *     uid = "user-456"
 * )
 * ```
 */
data class UnblockUserOnGeneralBody(
    /** User's unique identifier (uid) of the user to unblock (required) */
    @SerializedName("uid") val uid: String,
)
