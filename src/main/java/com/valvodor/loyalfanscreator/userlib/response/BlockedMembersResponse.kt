/*
 * Wraps the blocked-members reply: a success flag, an HTTP code, and the "blocked_list" array,
 * exposed as members, with each entry read as a BlockedMemberResponse.
 */
package com.valvodor.loyalfanscreator.userlib.response

import com.google.gson.annotations.SerializedName

internal data class BlockedMembersResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("blocked_list") val members: List<BlockedMemberResponse>,
)
